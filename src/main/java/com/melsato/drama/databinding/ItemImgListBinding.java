/*
 * Gives typed access to the two image views of the R.layout.item_img_list layout, and creates
 * instances by inflating that layout or by wrapping a view that is already inflated. The overloads
 * with no component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that take one. Those pass the layout id to ViewDataBinding.inflateInternal or bind,
 * which then create the binding for that layout. The layout declares no variables, so the class
 * holds only view references.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public abstract class ItemImgListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView videoImg;

  /**
   * Receives views already located in the inflated hierarchy; the implementation passes 0 for
   * _localFieldCount because it observes nothing.
   */
  public ItemImgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ImageView videoImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.videoImg = videoImg;
  }

  @NonNull
  public static ItemImgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImgListBinding>inflateInternal(inflater, R.layout.item_img_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ItemImgListBinding>inflateInternal(inflater, R.layout.item_img_list, null, false, component);
  }

  public static ItemImgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImgListBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the binding up by this layout id, so view is expected to be the root of an
    // item_img_list layout.
    return (ItemImgListBinding)bind(component, view, R.layout.item_img_list);
  }
}
