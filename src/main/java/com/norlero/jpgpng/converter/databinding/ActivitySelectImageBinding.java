/*
 * Exposes the views of the activity_select_image layout as final public fields and provides static
 * factories to inflate that layout or wrap an existing tree. The inflate overloads resolve to
 * ViewDataBinding.inflateInternal with R.layout.activity_select_image, and the bind overloads
 * resolve to ViewDataBinding.bind with the same id. The forms without a component fill in
 * DataBindingUtil's default component. The view references come from a subclass through the
 * protected constructor and do not change afterwards.
 */
package com.norlero.jpgpng.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlero.jpgpng.converter.R;

public abstract class ActivitySelectImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ImageList;

  @NonNull
  public final CardView ImgCamera;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final CardView imgAllFolder;

  @NonNull
  public final CardView imgNext;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linSelections;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CardView relAlbimList;

  @NonNull
  public final RelativeLayout relGalleryList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final RecyclerView videoListAlbums;

  /**
   * The subclass must pass views in exactly this order. Three RecyclerView and four CardView
   * parameters share types, so a swap would not be caught at compile time. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ActivitySelectImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ImageList, CardView ImgCamera, FrameLayout bannerView, TextView folderName,
      FrameLayout frmMainBannerView, FrameLayout frmShimmer, CardView imgAllFolder, CardView imgNext,
      LinearLayout linMain, LinearLayout linSelections, RecyclerView recycler, CardView relAlbimList,
      RelativeLayout relGalleryList, TextView titleText, Toolbar toolBar, TextView txtCount,
      RecyclerView videoListAlbums) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageList = ImageList;
    this.ImgCamera = ImgCamera;
    this.bannerView = bannerView;
    this.folderName = folderName;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.imgAllFolder = imgAllFolder;
    this.imgNext = imgNext;
    this.linMain = linMain;
    this.linSelections = linSelections;
    this.recycler = recycler;
    this.relAlbimList = relAlbimList;
    this.relGalleryList = relGalleryList;
    this.titleText = titleText;
    this.toolBar = toolBar;
    this.txtCount = txtCount;
    this.videoListAlbums = videoListAlbums;
  }

  /**
   * Adds the inflated tree to root only when attachToRoot is true; otherwise root may be null and
   * serves just for layout parameters.
   */
  @NonNull
  public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_select_image is the key inflateInternal uses to inflate the tree and pick
    // the binding class, so any other id would produce the wrong binding.
    return ViewDataBinding.<ActivitySelectImageBinding>inflateInternal(inflater, R.layout.activity_select_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, matching the three-argument overload called without a container.
    return ViewDataBinding.<ActivitySelectImageBinding>inflateInternal(inflater, R.layout.activity_select_image, null, false, component);
  }

  /**
   * Wraps a tree previously inflated from activity_select_image, using the default component.
   */
  public static ActivitySelectImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectImageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id, so the result is cast to
    // this class.
    return (ActivitySelectImageBinding)bind(component, view, R.layout.activity_select_image);
  }
}
