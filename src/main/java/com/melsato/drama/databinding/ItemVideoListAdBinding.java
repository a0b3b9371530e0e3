/*
 * Gives typed access to the item_video_list_ad layout, which exposes one view, the FrameLayout
 * adContainer. The inflate overloads build a new view tree from that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A subclass
 * does the work of tracking and applying bindings.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public abstract class ItemVideoListAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  public ItemVideoListAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  @NonNull
  public static ItemVideoListAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree, so the caller must add the root
    // view to a parent itself.
    return ViewDataBinding.<ItemVideoListAdBinding>inflateInternal(inflater, R.layout.item_video_list_ad, null, false, component);
  }

  @NonNull
  public static ItemVideoListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, LayoutInflater uses root only for layout
    // parameters and does not attach the view.
    return ViewDataBinding.<ItemVideoListAdBinding>inflateInternal(inflater, R.layout.item_video_list_ad, root, attachToRoot, component);
  }

  public static ItemVideoListAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoListAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view, so the cast holds only
    // for a view inflated from item_video_list_ad.
    return (ItemVideoListAdBinding)bind(component, view, R.layout.item_video_list_ad);
  }
}
