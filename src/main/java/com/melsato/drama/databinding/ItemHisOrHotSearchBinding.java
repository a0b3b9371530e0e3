package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

/**
 * Binding for item_his_or_hot_search. The layout declares no variables; HisOrHotSearchAdapter sets the text.
 */
public abstract class ItemHisOrHotSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  public ItemHisOrHotSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  @NonNull
  public static ItemHisOrHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHisOrHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHisOrHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHisOrHotSearchBinding>inflateInternal(inflater, R.layout.item_his_or_hot_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHisOrHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHisOrHotSearchBinding>inflateInternal(inflater, R.layout.item_his_or_hot_search, null, false, component);
  }

  public static ItemHisOrHotSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHisOrHotSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_his_or_hot_search layout for the cast to hold.
    return (ItemHisOrHotSearchBinding)bind(component, view, R.layout.item_his_or_hot_search);
  }
}
