/*
 * Holds final references to the five views of the activity_his_list layout: two image buttons, a
 * list inside a pull-to-refresh container, and the toolbar. It also offers static factories that
 * inflate that layout or bind to an existing tree of it. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.activity_his_list, and the bind overloads into
 * ViewDataBinding.bind. Calls without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melsato.drama.R;
import com.melsato.drama.widget.CustomToolBar;

public abstract class ActivityHisListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomToolBar toolbar;

  /**
   * Assigns the views passed by the subclass. backButton and searchButton are both ImageView, so
   * their order depends entirely on the caller.
   */
  public ActivityHisListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView searchButton, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, CustomToolBar toolbar) {
    // The subclass passes 0 because nothing in the layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with no parent and no attaching, using the default component.
   */
  @NonNull
  public static ActivityHisListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params; attachToRoot true also adds the inflated layout to it.
   */
  @NonNull
  public static ActivityHisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_his_list tells the library which binding to produce.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_his_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_his_list, null, false, component);
  }

  /**
   * For an activity_his_list tree that was inflated without this class.
   */
  public static ActivityHisListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHisListBinding bind(@NonNull View view, @Nullable Object component) {
    // Lets the library map the given view by layout id, then casts the result.
    return (ActivityHisListBinding)bind(component, view, R.layout.activity_his_list);
  }
}
