/*
 * Gives typed access to the item_video_list layout: six named views (a guideline, two text views
 * and three image views) plus one bindable VideoListBean kept in mVideo. The inflate overloads
 * build the tree from item_video_list through ViewDataBinding.inflateInternal. The bind overloads
 * wrap an already inflated view. Both kinds default the component to
 * DataBindingUtil.getDefaultComponent(). setVideo is abstract: the subclass stores the bean and
 * schedules the text views to refresh from it.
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

public abstract class ItemVideoListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView playVideoImg;

  @NonNull
  public final TextView onameText;

  @NonNull
  public final ImageView coverImage;

  /**
   * getVideo reads this field and the subclass's setVideo writes it. It may be null, and then null
   * strings reach the bound text views.
   */
  @Bindable
  public VideoListBean mVideo;

  public ItemVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView hotText, ImageView imageView, ImageView playVideoImg,
      TextView onameText, ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.hotText = hotText;
    this.imageView = imageView;
    this.playVideoImg = playVideoImg;
    this.onameText = onameText;
    this.coverImage = coverImage;
  }

  /**
   * An implementation must store the bean in mVideo and request a rebind so that executeBindings
   * picks up the change.
   */
  public abstract void setVideo(@Nullable VideoListBean video);

  @Nullable
  public VideoListBean getVideo() {
    return mVideo;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree that the caller must attach.
    return ViewDataBinding.<ItemVideoListBinding>inflateInternal(inflater, R.layout.item_video_list, null, false, component);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters and leaves the view
    // unattached.
    return ViewDataBinding.<ItemVideoListBinding>inflateInternal(inflater, R.layout.item_video_list, root, attachToRoot, component);
  }

  public static ItemVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type, so the cast holds only for a view inflated from
    // item_video_list.
    return (ItemVideoListBinding)bind(component, view, R.layout.item_video_list);
  }
}
