/*
 * Exposes the linNoData container and the rvImagesJpg RecyclerView of fragment_jpg as final fields
 * and creates or looks up the binding for that layout. The inflate overloads end in
 * inflateInternal with R.layout.fragment_jpg and fill in DataBindingUtil.getDefaultComponent()
 * when no component is given. bind returns the binding tied to a view already inflated from that
 * layout.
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
 * Holds the views of R.layout.fragment_jpg.
 */
public abstract class FragmentJpgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final RecyclerView rvImagesJpg;

  /**
   * Fields are assigned once, after the base constructor. The subclass must pass linNoData before
   * rvImagesJpg, even though their slots are 2 and 1.
   */
  protected FragmentJpgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linNoData, RecyclerView rvImagesJpg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linNoData = linNoData;
    this.rvImagesJpg = rvImagesJpg;
  }

  /**
   * A non-null root is the inflation parent, and the views are added to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentJpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentJpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component, which may be null, goes through unchanged.
    return ViewDataBinding.<FragmentJpgBinding>inflateInternal(inflater, R.layout.fragment_jpg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJpgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentJpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJpgBinding>inflateInternal(inflater, R.layout.fragment_jpg, null, false, component);
  }

  /**
   * Keyed by R.layout.fragment_jpg, so the view should be that layout's root.
   */
  public static FragmentJpgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentJpgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup returned a FragmentJpgBinding.
    return (FragmentJpgBinding)bind(component, view, R.layout.fragment_jpg);
  }
}
