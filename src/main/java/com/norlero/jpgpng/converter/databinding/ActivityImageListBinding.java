/*
 * An abstract binding for the image-list layout. It exposes each view that has an id as a final
 * field, filled by the subclass constructor, and offers static inflate and bind entry points. The
 * overloads without a component use DataBindingUtil's default component. Every route ends in
 * inflateInternal or bind with R.layout.activity_image_list, and the mapper builds the concrete
 * binding from that layout id.
 */
package com.norlero.jpgpng.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlero.jpgpng.converter.R;

/**
 * Holds the views of R.layout.activity_image_list.
 */
public abstract class ActivityImageListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final FrameLayout llFrm;

  @NonNull
  public final CardView llJPG;

  @NonNull
  public final CardView llPNG;

  @NonNull
  public final CardView llWEBP;

  @NonNull
  public final TextView textviewTitle1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtJpg;

  @NonNull
  public final TextView txtPng;

  @NonNull
  public final TextView txtWebp;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The views arrive in
   * this parameter order, which the subclass fills from its bindings array.
   */
  protected ActivityImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, FrameLayout frmMainBannerView, FrameLayout frmShimmer,
      FrameLayout llFrm, CardView llJPG, CardView llPNG, CardView llWEBP, TextView textviewTitle1,
      Toolbar toolbar, TextView txtJpg, TextView txtPng, TextView txtWebp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.llFrm = llFrm;
    this.llJPG = llJPG;
    this.llPNG = llPNG;
    this.llWEBP = llWEBP;
    this.textviewTitle1 = textviewTitle1;
    this.toolbar = toolbar;
    this.txtJpg = txtJpg;
    this.txtPng = txtPng;
    this.txtWebp = txtWebp;
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and passes the root to the mapper, which returns the binding for this
    // layout id; attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ActivityImageListBinding>inflateInternal(inflater, R.layout.activity_image_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ActivityImageListBinding>inflateInternal(inflater, R.layout.activity_image_list, null, false, component);
  }

  public static ActivityImageListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityImageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_image_list, since bind looks up the
    // binding by that layout id.
    return (ActivityImageListBinding)bind(component, view, R.layout.activity_image_list);
  }
}
