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
 * Binding for item_gold_task. The layout declares no variables; GoldTaskAdapter fills the views.
 */
public abstract class ItemGoldTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView titleText;

  public ItemGoldTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, TextView rewardText, ImageView taskIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.rewardText = rewardText;
    this.taskIcon = taskIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemGoldTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoldTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoldTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoldTaskBinding>inflateInternal(inflater, R.layout.item_gold_task, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGoldTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoldTaskBinding>inflateInternal(inflater, R.layout.item_gold_task, null, false, component);
  }

  public static ItemGoldTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoldTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_gold_task layout for the cast to hold.
    return (ItemGoldTaskBinding)bind(component, view, R.layout.item_gold_task);
  }
}
