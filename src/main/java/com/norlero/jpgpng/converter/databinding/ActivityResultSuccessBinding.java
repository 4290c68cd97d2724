/*
 * Holds final references to the views of the activity_result_success layout, so callers can reach
 * them without searching the tree, and offers static factories that either inflate that layout or
 * wrap a tree that already exists. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_result_success, and every bind overload ends in ViewDataBinding.bind with
 * the same id. A concrete subclass supplies the views through the protected constructor. The
 * fields are assigned once there, so a binding always refers to the views of the tree it was built
 * for.
 */
package com.norlero.jpgpng.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norlero.jpgpng.converter.R;

public abstract class ActivityResultSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView ConvertedSize;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cardNative;

  @NonNull
  public final TextView converterType;

  @NonNull
  public final FrameLayout flPlaceHolder;

  @NonNull
  public final LottieAnimationView imgPro;

  @NonNull
  public final CardView llFbShare;

  @NonNull
  public final CardView llGood;

  @NonNull
  public final CardView llInstaShare;

  @NonNull
  public final CardView llMailShare;

  @NonNull
  public final CardView llMesShare;

  @NonNull
  public final CardView llNo;

  @NonNull
  public final CardView llReplace;

  @NonNull
  public final CardView llSave;

  @NonNull
  public final CardView llShare;

  @NonNull
  public final CardView llWpShare;

  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final TextView originalSize;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final View shimmerLayout;

  @NonNull
  public final TextView totalImages;

  @NonNull
  public final TextView totalImages1;

  /**
   * Views arrive in a fixed order that the subclass must match argument for argument. Several
   * parameters share a type, for example the ten CardView ones, so a swapped argument would still
   * compile and would bind the wrong card. _localFieldCount is passed on to ViewDataBinding as the
   * number of observable fields it tracks.
   */
  protected ActivityResultSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ConvertedSize, ImageView back, CardView cardNative, TextView converterType,
      FrameLayout flPlaceHolder, LottieAnimationView imgPro, CardView llFbShare, CardView llGood,
      CardView llInstaShare, CardView llMailShare, CardView llMesShare, CardView llNo,
      CardView llReplace, CardView llSave, CardView llShare, CardView llWpShare,
      LinearLayout llmain, TextView originalSize, RecyclerView rvImages, View shimmerLayout,
      TextView totalImages, TextView totalImages1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ConvertedSize = ConvertedSize;
    this.back = back;
    this.cardNative = cardNative;
    this.converterType = converterType;
    this.flPlaceHolder = flPlaceHolder;
    this.imgPro = imgPro;
    this.llFbShare = llFbShare;
    this.llGood = llGood;
    this.llInstaShare = llInstaShare;
    this.llMailShare = llMailShare;
    this.llMesShare = llMesShare;
    this.llNo = llNo;
    this.llReplace = llReplace;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llWpShare = llWpShare;
    this.llmain = llmain;
    this.originalSize = originalSize;
    this.rvImages = rvImages;
    this.shimmerLayout = shimmerLayout;
    this.totalImages = totalImages;
    this.totalImages1 = totalImages1;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true the inflated tree is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what tells inflateInternal which layout to inflate and which binding class
    // to return, so it must stay R.layout.activity_result_success.
    return ViewDataBinding.<ActivityResultSuccessBinding>inflateInternal(inflater, R.layout.activity_result_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters from a container until the caller
    // adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachment, which is the same as calling the three-argument
    // form with no parent.
    return ViewDataBinding.<ActivityResultSuccessBinding>inflateInternal(inflater, R.layout.activity_result_success, null, false, component);
  }

  /**
   * Returns the binding for a view tree already inflated from activity_result_success, using the
   * default component.
   */
  public static ActivityResultSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a plain ViewDataBinding looked up by layout id, so the result is
    // cast to this type.
    return (ActivityResultSuccessBinding)bind(component, view, R.layout.activity_result_success);
  }
}
