/*
 * Exposes the single ImageView of gallery_adapter and supplies static inflate and bind entry
 * points. The non-deprecated inflate overloads look up the default binding component and forward
 * to the deprecated ones, which call inflateInternal with R.layout.gallery_adapter. bind(view)
 * attaches to a view tree that is already inflated. GalleryAdapterBindingImpl supplies the
 * concrete view and fills imageView through the protected constructor.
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
 * Holds the views of R.layout.gallery_adapter.
 */
public abstract class GalleryAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected GalleryAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    // The base class receives the binding component, root and observed-field count before
    // imageView is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static GalleryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static GalleryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree joins root; with false, root may still be passed
    // and is not joined.
    return ViewDataBinding.<GalleryAdapterBinding>inflateInternal(inflater, R.layout.gallery_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static GalleryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is always null and attachToRoot always false here.
    return ViewDataBinding.<GalleryAdapterBinding>inflateInternal(inflater, R.layout.gallery_adapter, null, false, component);
  }

  public static GalleryAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static GalleryAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is typed as ViewDataBinding; the layout id selects
    // which binding it builds.
    return (GalleryAdapterBinding)bind(component, view, R.layout.gallery_adapter);
  }
}
