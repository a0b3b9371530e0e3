package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

/**
 * Binding of activity_gold_rule. The rule text variable is shown in the one bound TextView.
 */
public abstract class ActivityGoldRuleBinding extends ViewDataBinding {
  @Bindable
  protected String mRuleText;

  public ActivityGoldRuleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRuleText(@Nullable String ruleText);

  @Nullable
  public String getRuleText() {
    return mRuleText;
  }

  @NonNull
  public static ActivityGoldRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoldRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoldRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoldRuleBinding>inflateInternal(inflater, R.layout.activity_gold_rule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGoldRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoldRuleBinding>inflateInternal(inflater, R.layout.activity_gold_rule, null, false, component);
  }

  public static ActivityGoldRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoldRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoldRuleBinding)bind(component, view, R.layout.activity_gold_rule);
  }
}
