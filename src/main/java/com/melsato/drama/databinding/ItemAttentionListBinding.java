/*
 * Declares typed handles for an attention-list row (nickname text, container layout, avatar image)
 * and a MyCareListBean slot. Static factories create the row: each inflate overload ends in
 * inflateInternal with the item_attention_list layout id, and each bind overload ends in
 * ViewDataBinding.bind. The concrete subclass fills the view fields and implements setCareBean.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.bean.MyCareListBean;

public abstract class ItemAttentionListBinding extends ViewDataBinding {
  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Read by getCareBean and by the subclass's executeBindings; the subclass's setCareBean is what
   * assigns it.
   */
  @Bindable
  public MyCareListBean mCareBean;

  /**
   * The three views are passed in already cast from the subclass's mapped array; _localFieldCount
   * is the number of observable fields it watches.
   */
  public ItemAttentionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nicknameText, LinearLayout container, ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nicknameText = nicknameText;
    this.container = container;
    this.avatarImage = avatarImage;
  }

  public abstract void setCareBean(@Nullable MyCareListBean careBean);

  @Nullable
  public MyCareListBean getCareBean() {
    return mCareBean;
  }

  @NonNull
  public static ItemAttentionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so a list adapter can attach the row itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the attention-list layout id, which decides the concrete
    // binding returned.
    return ViewDataBinding.<ItemAttentionListBinding>inflateInternal(inflater, R.layout.item_attention_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAttentionListBinding>inflateInternal(inflater, R.layout.item_attention_list, null, false, component);
  }

  public static ItemAttentionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttentionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from the attention-list layout.
    return (ItemAttentionListBinding)bind(component, view, R.layout.item_attention_list);
  }
}
