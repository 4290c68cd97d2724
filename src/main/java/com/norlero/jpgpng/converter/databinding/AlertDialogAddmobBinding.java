/*
 * Creates or looks up the binding for alert_dialog_addmob, which exposes no view fields because
 * its subclass maps no ids. The inflate overloads end in inflateInternal with
 * R.layout.alert_dialog_addmob and substitute DataBindingUtil.getDefaultComponent() when no
 * component is passed. bind returns the binding tied to a view already inflated from that layout.
 */
package com.norlero.jpgpng.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlero.jpgpng.converter.R;

/**
 * Holds the views of R.layout.alert_dialog_addmob.
 */
public abstract class AlertDialogAddmobBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding. The subclass passes 0 for _localFieldCount because no field
   * is observed.
   */
  protected AlertDialogAddmobBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null root inflates without a parent. With a root, the view is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static AlertDialogAddmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AlertDialogAddmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes through unchanged and may be null.
    return ViewDataBinding.<AlertDialogAddmobBinding>inflateInternal(inflater, R.layout.alert_dialog_addmob, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogAddmobBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static AlertDialogAddmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertDialogAddmobBinding>inflateInternal(inflater, R.layout.alert_dialog_addmob, null, false, component);
  }

  /**
   * Keyed by R.layout.alert_dialog_addmob, so the view should come from that layout.
   */
  public static AlertDialogAddmobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AlertDialogAddmobBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup produced a binding of this layout's type.
    return (AlertDialogAddmobBinding)bind(component, view, R.layout.alert_dialog_addmob);
  }
}
