/*
 * Exposes the image, llStop, progressView and txtCount views of activity_progress as final fields
 * and creates or looks up the binding for that layout. The inflate overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and end in inflateInternal with
 * R.layout.activity_progress. bind returns the binding already associated with a view inflated
 * from that layout. The subclass locates the views and passes them through the protected
 * constructor.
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
import com.vaibhavlakhera.circularprogressview.CircularProgressView;

/**
 * Holds the views of R.layout.activity_progress.
 */
public abstract class ActivityProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llStop;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TextView txtCount;

  /**
   * Fields are assigned only here, after the base constructor returns. A subclass must pass the
   * views in this parameter order, which is alphabetical rather than layout order.
   */
  protected ActivityProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout llStop, CircularProgressView progressView, TextView txtCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.llStop = llStop;
    this.progressView = progressView;
    this.txtCount = txtCount;
  }

  /**
   * root is used as the parent during inflation, and the result is added to it only when
   * attachToRoot is true. A null root means the view is inflated without a parent.
   */
  @NonNull
  public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is accepted, as the annotation shows.
    return ViewDataBinding.<ActivityProgressBinding>inflateInternal(inflater, R.layout.activity_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a detached root view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false, matching the two-argument form.
    return ViewDataBinding.<ActivityProgressBinding>inflateInternal(inflater, R.layout.activity_progress, null, false, component);
  }

  /**
   * The view should be the root of an activity_progress inflation, since the lookup uses that
   * layout id.
   */
  public static ActivityProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup returning the binding for activity_progress.
    return (ActivityProgressBinding)bind(component, view, R.layout.activity_progress);
  }
}
