/*
 * Exposes typed, non-null view fields for activity_full_image_view and static factories that
 * produce them. A factory either inflates the layout or attaches to a tree already inflated from
 * it. ViewDataBinding does the inflation and lookup and calls the protected constructor with the
 * found views, which are stored once in final fields. The layout combines an AppBarLayout with
 * toolbar and text views, delete and share cards, a ViewPager with previous and next image views,
 * an empty-state LinearLayout and three FrameLayouts. Overloads without a component argument use
 * DataBindingUtil's default component and forward to their deprecated counterparts.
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

public abstract class ActivityFullImageViewBinding extends ViewDataBinding {

  @NonNull
  public final CardView DeleteImage;

  @NonNull
  public final CardView ShareImage;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bannerView;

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
   * Fifteen views come in by position, three of them FrameLayouts and two CardViews plus llCard;
   * swapping same-typed arguments would still compile but mislink the fields.
   */
  protected ActivityFullImageViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView DeleteImage, CardView ShareImage, AppBarLayout appBarLayout,
      FrameLayout bannerView, FrameLayout frmMainBannerView, FrameLayout frmShimmer,
      ImageView imgNext, ImageView imgPrevious, LinearLayout linNoData, CardView llCard,
      Toolbar toolbar, TextView txtName, TextView txtSize, TextView txtSwipeSize,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DeleteImage = DeleteImage;
    this.ShareImage = ShareImage;
    this.appBarLayout = appBarLayout;
    this.bannerView = bannerView;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.linNoData = linNoData;
    this.llCard = llCard;
    this.toolbar = toolbar;
    this.txtName = txtName;
    this.txtSize = txtSize;
    this.txtSwipeSize = txtSwipeSize;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFullImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component variant. When attachToRoot is false, root is used only to supply layout
    // parameters and the tree stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityFullImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id and returns the binding the base class attached to the resulting
    // tree.
    return ViewDataBinding.<ActivityFullImageViewBinding>inflateInternal(inflater, R.layout.activity_full_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller is responsible for placing binding's root into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityFullImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null root with attachToRoot false yields a detached tree.
    return ViewDataBinding.<ActivityFullImageViewBinding>inflateInternal(inflater, R.layout.activity_full_image_view, null, false, component);
  }

  /**
   * For an existing tree built from activity_full_image_view; pass that layout's root view.
   */
  public static ActivityFullImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityFullImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class finds or creates for this view and layout id.
    return (ActivityFullImageViewBinding)bind(component, view, R.layout.activity_full_image_view);
  }
}
