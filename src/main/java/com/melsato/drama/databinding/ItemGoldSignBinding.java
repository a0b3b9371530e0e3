package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

/**
 * Binding for item_gold_sign. The layout declares no variables; GoldSignAdapter fills the views.
 */
public abstract class ItemGoldSignBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final ImageView signStatusImage;

  public ItemGoldSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, TextView goldText, LinearLayout signLayout, ImageView signStatusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.goldText = goldText;
    this.signLayout = signLayout;
    this.signStatusImage = signStatusImage;
  }

  @NonNull
  public static ItemGoldSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoldSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoldSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoldSignBinding>inflateInternal(inflater, R.layout.item_gold_sign, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGoldSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoldSignBinding>inflateInternal(inflater, R.layout.item_gold_sign, null, false, component);
  }

  public static ItemGoldSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoldSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_gold_sign layout for the cast to hold.
    return (ItemGoldSignBinding)bind(component, view, R.layout.item_gold_sign);
  }
}
