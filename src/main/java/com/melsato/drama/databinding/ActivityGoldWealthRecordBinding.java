/*
 * Holds final references to the four views of the activity_gold_wealth_record layout: a title, a
 * tab row, the toolbar and a view pager. It also offers static factories that inflate that layout
 * or bind a tree already built from it. All inflate paths end in ViewDataBinding.inflateInternal
 * with R.layout.activity_gold_wealth_record, and bind ends in ViewDataBinding.bind, with
 * DataBindingUtil.getDefaultComponent() as the component when none is passed.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.melsato.drama.R;
import com.melsato.drama.widget.CustomToolBar;

public abstract class ActivityGoldWealthRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views handed over by the subclass. Each parameter has a distinct type here, so an
   * order mismatch would fail at the caller's casts rather than silently.
   */
  public ActivityGoldWealthRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, CommonTabLayout tabLayout, CustomToolBar toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * No parent and not attached; the caller places the returned root view itself.
   */
  @NonNull
  public static ActivityGoldWealthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only sizes the layout unless attachToRoot is true, in which case the layout is also added
   * to it.
   */
  @NonNull
  public static ActivityGoldWealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoldWealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library instantiates.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_gold_wealth_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoldWealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_gold_wealth_record, null, false, component);
  }

  /**
   * view must be the root of an activity_gold_wealth_record tree inflated elsewhere.
   */
  public static ActivityGoldWealthRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoldWealthRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the existing tree through the library using the layout id, then narrows the result.
    return (ActivityGoldWealthRecordBinding)bind(component, view, R.layout.activity_gold_wealth_record);
  }
}
