/*
 * Wraps the views of item_play_video_together_look_list and holds one MyCareListBean. The
 * factories either inflate that layout or bind to an existing view, through inflateInternal or
 * bind, with the default binding component unless one is passed. The subclass passes the frame
 * view and the two image views to the constructor and implements setCareItem. The nickname view
 * that the subclass binds is kept privately in the subclass, not as a field here.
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

public abstract class ItemPlayVideoTogetherLookListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Item currently shown. setCareItem sets it, and it stays null until then.
   */
  @Bindable
  public MyCareListBean mCareItem;

  /**
   * frameLayout, imageView and iconImage are id'd views found in the inflated tree.
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  public ItemPlayVideoTogetherLookListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ImageView imageView, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.iconImage = iconImage;
  }

  /**
   * Implementations store the item and request a rebind instead of updating the views directly.
   */
  public abstract void setCareItem(@Nullable MyCareListBean careItem);

  @Nullable
  public MyCareListBean getCareItem() {
    return mCareItem;
  }

  @NonNull
  public static ItemPlayVideoTogetherLookListBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlayVideoTogetherLookListBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewInGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayVideoTogetherLookListBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return (ItemPlayVideoTogetherLookListBinding)ViewDataBinding.<ItemPlayVideoTogetherLookListBinding>inflateInternal(inflater, R.layout.item_play_video_together_look_list, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemPlayVideoTogetherLookListBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // parent always supplies layout params, but the root is added to parent only when
    // attachToParent is true.
    return (ItemPlayVideoTogetherLookListBinding)ViewDataBinding.<ItemPlayVideoTogetherLookListBinding>inflateInternal(inflater, R.layout.item_play_video_together_look_list, parent, attachToParent, bindingComponent);
  }

  public static ItemPlayVideoTogetherLookListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayVideoTogetherLookListBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of this layout, because bind resolves the binding by its layout
    // id.
    return (ItemPlayVideoTogetherLookListBinding)bind(bindingComponent, view, R.layout.item_play_video_together_look_list);
  }
}
