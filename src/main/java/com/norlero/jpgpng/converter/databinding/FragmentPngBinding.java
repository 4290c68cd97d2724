/*
 * Exposes the linNoData container and the rvImagesPng RecyclerView of fragment_png as final fields
 * and creates or looks up the binding for that layout. The inflate overloads end in
 * inflateInternal with R.layout.fragment_png and substitute DataBindingUtil.getDefaultComponent()
 * when no component is passed. bind returns the binding already tied to a view from that layout.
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
 * Holds the views of R.layout.fragment_png.
 */
public abstract class FragmentPngBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final RecyclerView rvImagesPng;

  /**
   * Each field is set once, after the base constructor. A subclass must pass linNoData first, then
   * rvImagesPng.
   */
  protected FragmentPngBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linNoData, RecyclerView rvImagesPng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linNoData = linNoData;
    this.rvImagesPng = rvImagesPng;
  }

  /**
   * With a non-null root, the views are added to it only if attachToRoot is true. A null root
   * inflates without a parent.
   */
  @NonNull
  public static FragmentPngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentPngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is allowed and forwarded as is.
    return ViewDataBinding.<FragmentPngBinding>inflateInternal(inflater, R.layout.fragment_png, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPngBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, like passing root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentPngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPngBinding>inflateInternal(inflater, R.layout.fragment_png, null, false, component);
  }

  /**
   * The lookup uses R.layout.fragment_png, so the view should be that layout's root.
   */
  public static FragmentPngBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPngBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id choosing a FragmentPngBinding.
    return (FragmentPngBinding)bind(component, view, R.layout.fragment_png);
  }
}
