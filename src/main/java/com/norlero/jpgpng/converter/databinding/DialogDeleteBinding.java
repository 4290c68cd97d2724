/*
 * Exposes the icClose, llOk, txtDelete and txtTitle views of dialog_delete as final fields and
 * creates or looks up the binding for that layout. The inflate overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and end in inflateInternal with R.layout.dialog_delete.
 * bind returns the binding already tied to a view from that layout. The subclass locates the views
 * and supplies them through the protected constructor.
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
 * Holds the views of R.layout.dialog_delete.
 */
public abstract class DialogDeleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtTitle;

  /**
   * Each field is assigned once, after the base constructor. Callers must pass the views in this
   * name-sorted order, which differs from their slot order in DialogDeleteBindingImpl.
   */
  protected DialogDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icClose, LinearLayout llOk, TextView txtDelete, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.llOk = llOk;
    this.txtDelete = txtDelete;
    this.txtTitle = txtTitle;
  }

  /**
   * With a non-null root, the views are added to it only if attachToRoot is true. With a null
   * root, inflation has no parent.
   */
  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is allowed and passed through unchanged.
    return ViewDataBinding.<DialogDeleteBinding>inflateInternal(inflater, R.layout.dialog_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, as with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteBinding>inflateInternal(inflater, R.layout.dialog_delete, null, false, component);
  }

  /**
   * The lookup uses R.layout.dialog_delete, so the view should be that layout's root.
   */
  public static DialogDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing a DialogDeleteBinding.
    return (DialogDeleteBinding)bind(component, view, R.layout.dialog_delete);
  }
}
