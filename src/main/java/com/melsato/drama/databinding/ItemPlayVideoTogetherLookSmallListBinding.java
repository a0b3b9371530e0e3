/*
 * Wraps the views of item_play_video_together_look_small_list and holds one MyCareListBean, in the
 * same way as the full-size list item but for the small layout. The factories inflate that layout
 * or bind an inflated view, reaching inflateInternal or bind with the default binding component
 * unless one is supplied. The subclass supplies the frame view and the two image views and
 * implements setCareItem. The nickname text view lives only in the subclass.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.bean.MyCareListBean;

public abstract class ItemPlayVideoTogetherLookSmallListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Item currently displayed. setCareItem assigns it, and it stays null until then.
   */
  @Bindable
  public MyCareListBean mCareItem;

  /**
   * The three views arrive already located in the inflated tree. _localFieldCount is the count of
   * observable fields the subclass watches.
   */
  public ItemPlayVideoTogetherLookSmallListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ImageView imageView, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.iconImage = iconImage;
  }

  /**
   * Implementations keep the item and request a rebind, so the text updates on the next binding
   * pass.
   */
  public abstract void setCareItem(@Nullable MyCareListBean careItem);

  @Nullable
  public MyCareListBean getCareItem() {
    return mCareItem;
  }

  @NonNull
  public static ItemPlayVideoTogetherLookSmallListBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlayVideoTogetherLookSmallListBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewInGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayVideoTogetherLookSmallListBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates without a parent and unattached, so no parent layout params reach the root view.
    return (ItemPlayVideoTogetherLookSmallListBinding)ViewDataBinding.<ItemPlayVideoTogetherLookSmallListBinding>inflateInternal(inflater, R.layout.item_play_video_together_look_small_list, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemPlayVideoTogetherLookSmallListBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The root joins parent only if attachToParent is true; otherwise parent just provides layout
    // params.
    return (ItemPlayVideoTogetherLookSmallListBinding)ViewDataBinding.<ItemPlayVideoTogetherLookSmallListBinding>inflateInternal(inflater, R.layout.item_play_video_together_look_small_list, parent, attachToParent, bindingComponent);
  }

  public static ItemPlayVideoTogetherLookSmallListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayVideoTogetherLookSmallListBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Only valid for a root inflated from item_play_video_together_look_small_list, since bind
    // finds the binding by that layout id.
    return (ItemPlayVideoTogetherLookSmallListBinding)bind(bindingComponent, view, R.layout.item_play_video_together_look_small_list);
  }
}
