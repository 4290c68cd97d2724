/*
 * Exposes the two views of fragment_webp as public final fields and offers static ways to obtain
 * an instance. The two views are an empty-state LinearLayout and the RecyclerView. The
 * three-argument and one-argument inflate overloads add the default binding component and forward
 * to their deprecated counterparts, which call inflateInternal with R.layout.fragment_webp.
 * bind(view) wraps a tree that is already inflated instead of inflating a new one.
 */
package com.norlero.jpgpng.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlero.jpgpng.converter.R;

/**
 * Holds the views of R.layout.fragment_webp.
 */
public abstract class FragmentWebpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final RecyclerView rvImagesWebp;

  protected FragmentWebpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linNoData, RecyclerView rvImagesWebp) {
    // _localFieldCount goes to the base class unchanged; FragmentWebpBindingImpl passes 0 because
    // it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.linNoData = linNoData;
    this.rvImagesWebp = rvImagesWebp;
  }

  @NonNull
  public static FragmentWebpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentWebpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; root may be null.
    return ViewDataBinding.<FragmentWebpBinding>inflateInternal(inflater, R.layout.fragment_webp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentWebpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, attachToRoot is fixed at false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentWebpBinding>inflateInternal(inflater, R.layout.fragment_webp, null, false, component);
  }

  public static FragmentWebpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentWebpBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for this layout id, so the result is cast to
    // this type.
    return (FragmentWebpBinding)bind(component, view, R.layout.fragment_webp);
  }
}
