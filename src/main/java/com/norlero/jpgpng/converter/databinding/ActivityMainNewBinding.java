/*
 * Gives typed access to the toolbar, two cards and three frame layouts of activity_main_new, and
 * creates or finds the binding for that layout. Every inflate overload ends in inflateInternal
 * with R.layout.activity_main_new. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). bind returns the binding tied to a view already inflated
 * from this layout. The concrete subclass hands the views to the protected constructor, so each
 * final field is set once and never reassigned.
 */
package com.norlero.jpgpng.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlero.jpgpng.converter.R;

/**
 * Holds the views of R.layout.activity_main_new.
 */
public abstract class ActivityMainNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final CardView llConvertedImages;

  @NonNull
  public final CardView llSelectImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive already found and cast by the subclass. The parameters are ordered by name,
   * not by position in the layout, so a subclass must pass them in exactly this order.
   * ActivityMainNewBindingImpl passes 0 for _localFieldCount.
   */
  protected ActivityMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, FrameLayout frmMainBannerView, FrameLayout frmShimmer,
      CardView llConvertedImages, CardView llSelectImage, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.llConvertedImages = llConvertedImages;
    this.llSelectImage = llSelectImage;
    this.toolbar = toolbar;
  }

  /**
   * root, when non-null, serves as the parent during inflation, and the new views are added to it
   * only if attachToRoot is true.
   */
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainNewBinding>inflateInternal(inflater, R.layout.activity_main_new, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false, so the returned root
   * view is not attached anywhere.
   */
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainNewBinding>inflateInternal(inflater, R.layout.activity_main_new, null, false, component);
  }

  /**
   * The view is expected to come from activity_main_new, because the lookup is keyed by that
   * layout id.
   */
  public static ActivityMainNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityMainNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id argument choosing a binding of this type.
    return (ActivityMainNewBinding)bind(component, view, R.layout.activity_main_new);
  }
}
