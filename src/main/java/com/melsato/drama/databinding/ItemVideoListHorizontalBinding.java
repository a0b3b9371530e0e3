/*
 * Gives typed access to the item_video_list_horizontal layout: one named ImageView, playVideoImg,
 * and one bindable VideoListBean kept in mVideo. The inflate overloads build the tree from that
 * layout through ViewDataBinding.inflateInternal. The bind overloads wrap an existing view. Both
 * kinds default the component to DataBindingUtil.getDefaultComponent(). setVideo is left abstract,
 * so the subclass stores the bean and schedules the title text to refresh.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.bean.VideoListBean;

public abstract class ItemVideoListHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playVideoImg;

  /**
   * Holds the bean last passed to setVideo and may be null. getVideo returns it unchanged.
   */
  @Bindable
  public VideoListBean mVideo;

  public ItemVideoListHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView playVideoImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playVideoImg = playVideoImg;
  }

  /**
   * An implementation must store the bean in mVideo and request a rebind so that the title is
   * redrawn.
   */
  public abstract void setVideo(@Nullable VideoListBean video);

  @Nullable
  public VideoListBean getVideo() {
    return mVideo;
  }

  @NonNull
  public static ItemVideoListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree for the caller to attach.
    return ViewDataBinding.<ItemVideoListHorizontalBinding>inflateInternal(inflater, R.layout.item_video_list_horizontal, null, false, component);
  }

  @NonNull
  public static ItemVideoListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters.
    return ViewDataBinding.<ItemVideoListHorizontalBinding>inflateInternal(inflater, R.layout.item_video_list_horizontal, root, attachToRoot, component);
  }

  public static ItemVideoListHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoListHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding type, so the cast holds only for a view inflated from
    // item_video_list_horizontal.
    return (ItemVideoListHorizontalBinding)bind(component, view, R.layout.item_video_list_horizontal);
  }
}
