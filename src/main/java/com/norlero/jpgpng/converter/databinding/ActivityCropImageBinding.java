/*
 * Exposes the views of the activity_crop_image layout as typed final fields and offers static
 * factories that either inflate that layout or attach to a view tree already built from it. Each
 * factory ends in ViewDataBinding, which creates the concrete binding and passes the found views
 * to the protected constructor. The non-deprecated overloads only add DataBindingUtil's default
 * component before delegating.
 */
package com.norlero.jpgpng.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norlero.jpgpng.converter.R;

public abstract class ActivityCropImageBinding extends ViewDataBinding {

  @NonNull
  public final CardView CropImage;

  @NonNull
  public final CardView DeleteImage;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final CardView llCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtSwipeSize;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Callers pass the views by position, so each argument must arrive in exactly this parameter
   * order. _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView CropImage, CardView DeleteImage, ImageView imgNext, ImageView imgPrevious,
      LinearLayout linNoData, CardView llCard, Toolbar toolbar, TextView txtSize,
      TextView txtSwipeSize, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CropImage = CropImage;
    this.DeleteImage = DeleteImage;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.linNoData = linNoData;
    this.llCard = llCard;
    this.toolbar = toolbar;
    this.txtSize = txtSize;
    this.txtSwipeSize = txtSwipeSize;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters for the layout's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root view gets no parent to resolve its layout
    // parameters against until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, null, false, component);
  }

  /**
   * For a tree already inflated from activity_crop_image, such as one set as an activity's
   * content; pass that layout's root view.
   */
  public static ActivityCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCropImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up or builds the binding for this layout id, and the result is cast to
    // this type.
    return (ActivityCropImageBinding)bind(component, view, R.layout.activity_crop_image);
  }
}
