package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.bean.WealthRecordListBean;

/**
 * Binding for item_gold_record. The record variable fills the description and time texts;
 * GoldRecordAdapter writes goldText itself.
 */
public abstract class ItemGoldRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView goldText;

  @Bindable
  public WealthRecordListBean mRecord;

  public ItemGoldRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goldText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goldText = goldText;
  }

  public abstract void setRecord(@Nullable WealthRecordListBean record);

  @Nullable
  public WealthRecordListBean getRecord() {
    return mRecord;
  }

  @NonNull
  public static ItemGoldRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoldRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoldRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoldRecordBinding>inflateInternal(inflater, R.layout.item_gold_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGoldRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoldRecordBinding>inflateInternal(inflater, R.layout.item_gold_record, null, false, component);
  }

  public static ItemGoldRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoldRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_gold_record layout for the cast to hold.
    return (ItemGoldRecordBinding)bind(component, view, R.layout.item_gold_record);
  }
}
