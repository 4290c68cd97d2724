/*
 * Exposes row_image's four views as public final fields and provides static inflate and bind entry
 * points. The four views are imageView, imgCheck, the LinearLayout rels and the TextView txtSize.
 * The non-deprecated inflate overloads add the default component and forward to the deprecated
 * versions, which call inflateInternal with R.layout.row_image. bind(view) wraps a tree that is
 * already inflated. A subclass fills all four fields through the protected constructor, in the
 * order of its parameters.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlero.jpgpng.converter.R;

/**
 * Holds the views of R.layout.row_image.
 */
public abstract class RowImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout rels;

  @NonNull
  public final TextView txtSize;

  protected RowImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imgCheck, LinearLayout rels, TextView txtSize) {
    // The component, root and observed-field count go to the base class before any of the four
    // views is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    // imageView and imgCheck are both ImageViews, so only the order of the arguments decides which
    // field gets which view.
    this.imgCheck = imgCheck;
    this.rels = rels;
    this.txtSize = txtSize;
  }

  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<RowImageBinding>inflateInternal(inflater, R.layout.row_image, root, attachToRoot, component);
  }

  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<RowImageBinding>inflateInternal(inflater, R.layout.row_image, null, false, component);
  }

  public static RowImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static RowImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding for this layout id, so the result is cast to
    // RowImageBinding.
    return (RowImageBinding)bind(component, view, R.layout.row_image);
  }
}
