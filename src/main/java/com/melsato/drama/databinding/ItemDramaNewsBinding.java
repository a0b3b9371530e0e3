/*
 * Declares typed handles for a drama news card (guideline, cover image, play icon, title text,
 * thumbnail image) and a VideoListBean slot. The inflate overloads end in inflateInternal with the
 * item_drama_news layout id, and the bind overloads end in ViewDataBinding.bind. The concrete
 * subclass fills the five fields and implements setVideoBean.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.bean.VideoListBean;

public abstract class ItemDramaNewsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * Assigned by the subclass's setVideoBean and returned by getVideoBean; starts null.
   */
  @Bindable
  public VideoListBean mVideoBean;

  /**
   * The five views arrive already cast from the subclass's bindings array, in the order the
   * subclass passes them.
   */
  public ItemDramaNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView coverImage, ImageView playIcon, TextView titleText,
      ImageView thumbnailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
  }

  public abstract void setVideoBean(@Nullable VideoListBean videoBean);

  @Nullable
  public VideoListBean getVideoBean() {
    return mVideoBean;
  }

  @NonNull
  public static ItemDramaNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached card with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDramaNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding inflateInternal builds.
    return ViewDataBinding.<ItemDramaNewsBinding>inflateInternal(inflater, R.layout.item_drama_news, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDramaNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDramaNewsBinding>inflateInternal(inflater, R.layout.item_drama_news, null, false, component);
  }

  public static ItemDramaNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDramaNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from the drama news layout.
    return (ItemDramaNewsBinding)bind(component, view, R.layout.item_drama_news);
  }
}
