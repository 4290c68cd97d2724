/*
 * Gives typed, final access to the views of the activity_view_image layout and provides static
 * factories that inflate it or wrap an existing tree. The inflate variants funnel into
 * ViewDataBinding.inflateInternal with R.layout.activity_view_image, and the bind variants funnel
 * into ViewDataBinding.bind with the same id. Overloads without a component use DataBindingUtil's
 * default component. The view fields are set once by a subclass through the protected constructor.
 */
package com.norlero.jpgpng.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.google.android.material.appbar.AppBarLayout;
import com.norlero.jpgpng.converter.R;

public abstract class ActivityViewImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView DeleteImage;

  @NonNull
  public final CardView ShareImage;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final CardView llCard;

  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtSwipeSize;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order is fixed and must match the subclass's arguments. Pairs such as imgNext and
   * imgPrevious, or txtName, txtSize and txtSwipeSize, share a type, so a swap would compile
   * unnoticed. _localFieldCount is handed to ViewDataBinding as the count of observed fields.
   */
  protected ActivityViewImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView DeleteImage, CardView ShareImage, AppBarLayout appBarLayout, FrameLayout bannerView,
      View divider, FrameLayout frmMainBannerView, FrameLayout frmShimmer, ImageView imgNext,
      ImageView imgPrevious, LinearLayout linNoData, CardView llCard, LinearLayout llmain,
      Toolbar toolbar, TextView txtName, TextView txtSize, TextView txtSwipeSize,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DeleteImage = DeleteImage;
    this.ShareImage = ShareImage;
    this.appBarLayout = appBarLayout;
    this.bannerView = bannerView;
    this.divider = divider;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.linNoData = linNoData;
    this.llCard = llCard;
    this.llmain = llmain;
    this.toolbar = toolbar;
    this.txtName = txtName;
    this.txtSize = txtSize;
    this.txtSwipeSize = txtSwipeSize;
    this.viewPager = viewPager;
  }

  /**
   * The tree is attached to root only if attachToRoot is true; otherwise root, which may be null,
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal relies on this layout id both to inflate the views and to choose the binding
    // class.
    return ViewDataBinding.<ActivityViewImageBinding>inflateInternal(inflater, R.layout.activity_view_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller must add the returned root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attachment gives the same result as the three-argument overload used
    // without a parent.
    return ViewDataBinding.<ActivityViewImageBinding>inflateInternal(inflater, R.layout.activity_view_image, null, false, component);
  }

  /**
   * Binds to views already inflated from activity_view_image, using the default component.
   */
  public static ActivityViewImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by layout id yields the base binding type, hence the cast.
    return (ActivityViewImageBinding)bind(component, view, R.layout.activity_view_image);
  }
}
