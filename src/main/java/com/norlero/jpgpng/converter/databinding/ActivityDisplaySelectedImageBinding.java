/*
 * Gives typed, final access to the views of activity_display_selected_image and provides static
 * ways to obtain an instance. The instance comes either from inflating that layout or from binding
 * to a tree already built from it. All paths go through ViewDataBinding, which constructs the
 * concrete subclass and supplies every view reference to the protected constructor, so the fields
 * are set once and never reassigned. The layout holds a toolbar, an image list, format cards for
 * JPG, PNG, WEBP and GIF with matching image views, and four quality cards with matching image
 * views. It also holds a radio group, a seek bar, a progress bar and several text views. The
 * overloads without a component parameter fill in DataBindingUtil's default component and defer to
 * the deprecated forms.
 */
package com.norlero.jpgpng.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlero.jpgpng.converter.R;

/**
 * Holds 28 view fields, all non-null and final, each assigned from the matching constructor
 * parameter.
 */
public abstract class ActivityDisplaySelectedImageBinding extends ViewDataBinding {

  @NonNull
  public final CardView addImage;

  @NonNull
  public final CardView convertGIF;

  @NonNull
  public final CardView convertJPG;

  @NonNull
  public final CardView convertPNG;

  @NonNull
  public final CardView convertWEBP;

  @NonNull
  public final ImageView imgGIF;

  @NonNull
  public final ImageView imgHIGH;

  @NonNull
  public final ImageView imgJPG;

  @NonNull
  public final ImageView imgLOW;

  @NonNull
  public final ImageView imgMAX;

  @NonNull
  public final ImageView imgMEDIUM;

  @NonNull
  public final ImageView imgPNG;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final ImageView imgWEBP;

  @NonNull
  public final RelativeLayout llBottomProgress;

  @NonNull
  public final LinearLayout llConvertDone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView qualityHIGH;

  @NonNull
  public final CardView qualityLOW;

  @NonNull
  public final CardView qualityMAX;

  @NonNull
  public final CardView qualityMEDIUM;

  @NonNull
  public final RadioGroup radgrp;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImages;

  @NonNull
  public final SeekBar seekbarQuality;

  @NonNull
  public final TextView sizeBefore;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalImages;

  @NonNull
  public final TextView txtCustomQuality;

  /**
   * Twenty-eight views arrive positionally after the base arguments. A caller that swaps two of
   * the same type, such as two CardViews, would compile but attach each field to the wrong view.
   */
  protected ActivityDisplaySelectedImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView addImage, CardView convertGIF, CardView convertJPG,
      CardView convertPNG, CardView convertWEBP, ImageView imgGIF, ImageView imgHIGH,
      ImageView imgJPG, ImageView imgLOW, ImageView imgMAX, ImageView imgMEDIUM, ImageView imgPNG,
      ImageView imgSwitch, ImageView imgWEBP, RelativeLayout llBottomProgress,
      LinearLayout llConvertDone, ProgressBar progressBar, CardView qualityHIGH,
      CardView qualityLOW, CardView qualityMAX, CardView qualityMEDIUM, RadioGroup radgrp,
      androidx.recyclerview.widget.RecyclerView rvImages, SeekBar seekbarQuality, TextView sizeBefore,
      Toolbar toolbar, TextView totalImages, TextView txtCustomQuality) {
    // The base class receives the binding component, the root view and the number of observed
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.convertGIF = convertGIF;
    this.convertJPG = convertJPG;
    this.convertPNG = convertPNG;
    this.convertWEBP = convertWEBP;
    this.imgGIF = imgGIF;
    this.imgHIGH = imgHIGH;
    this.imgJPG = imgJPG;
    this.imgLOW = imgLOW;
    this.imgMAX = imgMAX;
    this.imgMEDIUM = imgMEDIUM;
    this.imgPNG = imgPNG;
    this.imgSwitch = imgSwitch;
    this.imgWEBP = imgWEBP;
    this.llBottomProgress = llBottomProgress;
    this.llConvertDone = llConvertDone;
    this.progressBar = progressBar;
    this.qualityHIGH = qualityHIGH;
    this.qualityLOW = qualityLOW;
    this.qualityMAX = qualityMAX;
    this.qualityMEDIUM = qualityMEDIUM;
    this.radgrp = radgrp;
    this.rvImages = rvImages;
    this.seekbarQuality = seekbarQuality;
    this.sizeBefore = sizeBefore;
    this.toolbar = toolbar;
    this.totalImages = totalImages;
    this.txtCustomQuality = txtCustomQuality;
  }

  @NonNull
  public static ActivityDisplaySelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the inflated tree is
    // added to root or only measured against it for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityDisplaySelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding attached to
    // the new tree.
    return ViewDataBinding.<ActivityDisplaySelectedImageBinding>inflateInternal(inflater, R.layout.activity_display_selected_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDisplaySelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the returned tree unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityDisplaySelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here means the caller must add binding's root to a container itself.
    return ViewDataBinding.<ActivityDisplaySelectedImageBinding>inflateInternal(inflater, R.layout.activity_display_selected_image, null, false, component);
  }

  /**
   * Binds to an existing tree built from activity_display_selected_image; the view passed should
   * be that layout's root.
   */
  public static ActivityDisplaySelectedImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityDisplaySelectedImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base lookup for this layout id is cast to this binding type.
    return (ActivityDisplaySelectedImageBinding)bind(component, view, R.layout.activity_display_selected_image);
  }
}
