/*
 * Holds typed references to the views of activity_address_list: a Button, a RecyclerView inside a
 * SmartRefreshLayout, and a CustomToolBar. Every bind and inflate overload ends in a
 * ViewDataBinding call that carries R.layout.activity_address_list and casts the result to this
 * type. The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melsato.drama.R;
import com.melsato.drama.widget.CustomToolBar;

public abstract class ActivityAddressListBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomToolBar toolBar;

  /**
   * A subclass calls this with views that are already cast. Each view is kept in a final field for
   * the life of the binding, and the argument order fixes which view each field gets.
   */
  public ActivityAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, RecyclerView addressRecyclerView, SmartRefreshLayout refreshLayout,
      CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addressRecyclerView = addressRecyclerView;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
  }

  /**
   * The view should be the root of activity_address_list so the binding returned matches its
   * fields.
   */
  public static ActivityAddressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityAddressListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_address_list);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params, and when attachToRoot is true it also becomes the parent of
   * the inflated view.
   */
  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityAddressListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and false, so the inflated view comes back without a parent.
    return (ActivityAddressListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_list, null, false, bindingComponent);
  }
}
