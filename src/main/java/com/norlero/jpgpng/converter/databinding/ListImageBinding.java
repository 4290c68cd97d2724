/*
 * Exposes list_image's two ImageViews, imageView and imgCheck, and provides static entry points to
 * obtain the binding. The non-deprecated inflate overloads supply the default component and
 * forward to the deprecated forms, which call inflateInternal with R.layout.list_image. bind(view)
 * wraps a tree that is already inflated. ListImageBindingImpl fills both fields through the
 * protected constructor, and the field each view lands in is set by the order of the parameters.
 */
package com.norlero.jpgpng.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlero.jpgpng.converter.R;

/**
 * Holds the views of R.layout.list_image.
 */
public abstract class ListImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCheck;

  protected ListImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imgCheck) {
    // The component, root and observed-field count go to ViewDataBinding before either view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    // Since both fields are ImageViews, only the order of the arguments keeps imageView and
    // imgCheck apart.
    this.imgCheck = imgCheck;
  }

  @NonNull
  public static ListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated tree joins root, which may be null.
    return ViewDataBinding.<ListImageBinding>inflateInternal(inflater, R.layout.list_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and attachToRoot false.
    return ViewDataBinding.<ListImageBinding>inflateInternal(inflater, R.layout.list_image, null, false, component);
  }

  public static ListImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ListImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, so its result for this layout id is cast down to
    // this type.
    return (ListImageBinding)bind(component, view, R.layout.list_image);
  }
}
