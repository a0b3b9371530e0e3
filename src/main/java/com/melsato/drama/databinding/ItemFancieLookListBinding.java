/*
 * Abstract binding for a list row that wraps an included video item layout. It exposes seven views
 * of its own and the nested ItemVideoListBinding, plus one bindable VideoListBean. Static inflate
 * and bind factories resolve to inflateInternal or the base bind with the item_fancie_look_list
 * layout, using DataBindingUtil's default component when none is given. The subclass supplies
 * setVideo, which is also where the bean is handed on to the included binding.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.bean.VideoListBean;

public abstract class ItemFancieLookListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout gzView;

  @NonNull
  public final ImageView imageView2;

  /**
   * This is a child binding, not a view. Its lifetime and rebinds are driven by the parent binding
   * that owns it.
   */
  @NonNull
  public final ItemVideoListBinding videoItem;

  @NonNull
  public final TextView lookingCount;

  /**
   * Typed as a plain View, so it has no text or image API.
   */
  @NonNull
  public final View shapeVertical;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Assign this through setVideo. A direct write skips the dirty bit and is never forwarded to
   * videoItem.
   */
  @Bindable
  public VideoListBean mVideo;

  /**
   * Parameter order must match the subclass's bindings indexes. For example, videoItem comes from
   * slot 1 and name from slot 6.
   */
  public ItemFancieLookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LinearLayout gzView, ImageView imageView2,
      ItemVideoListBinding videoItem, TextView lookingCount, View shapeVertical, ImageView icon,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.gzView = gzView;
    this.imageView2 = imageView2;
    this.videoItem = videoItem;
    this.lookingCount = lookingCount;
    this.shapeVertical = shapeVertical;
    this.icon = icon;
    this.name = name;
  }

  public abstract void setVideo(@Nullable VideoListBean video);

  @Nullable
  public VideoListBean getVideo() {
    return mVideo;
  }

  @NonNull
  public static ItemFancieLookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFancieLookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated row to root. Pass false when a list container attaches
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFancieLookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFancieLookListBinding>inflateInternal(inflater, R.layout.item_fancie_look_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFancieLookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a detached root view with no parent layout params.
    return ViewDataBinding.<ItemFancieLookListBinding>inflateInternal(inflater, R.layout.item_fancie_look_list, null, false, component);
  }

  public static ItemFancieLookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFancieLookListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_fancie_look_list layout.
    return (ItemFancieLookListBinding)bind(component, view, R.layout.item_fancie_look_list);
  }
}
