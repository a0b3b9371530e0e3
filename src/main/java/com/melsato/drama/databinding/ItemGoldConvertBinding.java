package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

/**
 * Binding for item_gold_convert. The layout declares no variables; GoldConvertAdapter fills the views.
 */
public abstract class ItemGoldConvertBinding extends ViewDataBinding {
  @NonNull
  public final TextView convertLabel;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView goldValue;

  @NonNull
  public final TextView needGold;

  @NonNull
  public final TextView title;

  public ItemGoldConvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView convertLabel, ImageView cover, ImageView goldValue, TextView needGold, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.convertLabel = convertLabel;
    this.cover = cover;
    this.goldValue = goldValue;
    this.needGold = needGold;
    this.title = title;
  }

  @NonNull
  public static ItemGoldConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoldConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoldConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoldConvertBinding>inflateInternal(inflater, R.layout.item_gold_convert, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGoldConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoldConvertBinding>inflateInternal(inflater, R.layout.item_gold_convert, null, false, component);
  }

  public static ItemGoldConvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoldConvertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_gold_convert layout for the cast to hold.
    return (ItemGoldConvertBinding)bind(component, view, R.layout.item_gold_convert);
  }
}
