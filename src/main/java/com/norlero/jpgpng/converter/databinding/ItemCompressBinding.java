/*
 * Exposes the single ImageView of item_compress and provides static inflate and bind entry points.
 * The non-deprecated overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones, which call inflateInternal with R.layout.item_compress. bind(view) wraps an
 * already inflated tree instead of creating one. ItemCompressBindingImpl builds the instance and
 * fills imageView through the protected constructor.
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
 * Holds the views of R.layout.item_compress.
 */
public abstract class ItemCompressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ItemCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    // The component, root and observed-field count go to the base class before imageView is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ItemCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot controls whether the inflated tree is added to it.
    return ViewDataBinding.<ItemCompressBinding>inflateInternal(inflater, R.layout.item_compress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates with no parent and without attaching.
    return ViewDataBinding.<ItemCompressBinding>inflateInternal(inflater, R.layout.item_compress, null, false, component);
  }

  public static ItemCompressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCompressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding for this layout id, so the result is cast to this
    // type.
    return (ItemCompressBinding)bind(component, view, R.layout.item_compress);
  }
}
