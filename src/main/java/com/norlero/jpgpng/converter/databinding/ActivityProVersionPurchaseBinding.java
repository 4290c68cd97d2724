/*
 * Creates or looks up the binding for activity_pro_version_purchase and exposes no view fields,
 * since its subclass registers no views by id. The inflate overloads funnel into inflateInternal
 * with this layout's id and fill in DataBindingUtil.getDefaultComponent() when no component is
 * given. bind fetches the binding tied to a view already inflated from the layout.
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
 * Holds the views of R.layout.activity_pro_version_purchase.
 */
public abstract class ActivityProVersionPurchaseBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class. ActivityProVersionPurchaseBindingImpl passes 0 for
   * _localFieldCount because nothing in the layout is observed.
   */
  protected ActivityProVersionPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When root is null the layout is inflated without a parent, and attachToRoot has an effect only
   * when a root is given.
   */
  @NonNull
  public static ActivityProVersionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityProVersionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed straight through, and the annotation allows it to be null.
    return ViewDataBinding.<ActivityProVersionPurchaseBinding>inflateInternal(inflater, R.layout.activity_pro_version_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProVersionPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent and does not attach, so the caller decides where the
    // returned root view goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityProVersionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProVersionPurchaseBinding>inflateInternal(inflater, R.layout.activity_pro_version_purchase, null, false, component);
  }

  /**
   * The lookup is keyed by R.layout.activity_pro_version_purchase, so the view should come from
   * that layout.
   */
  public static ActivityProVersionPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityProVersionPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProVersionPurchaseBinding)bind(component, view, R.layout.activity_pro_version_purchase);
  }
}
