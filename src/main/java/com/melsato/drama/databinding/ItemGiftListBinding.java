/*
 * Abstract binding for a gift list row showing an ExchangeListBean. It exposes four views: price,
 * icon, count and title. The static inflate overloads that take no component supply
 * DataBindingUtil's default component. All of them end in inflateInternal with the item_gift_list
 * layout, and bind casts the base class's bind result. A concrete subclass implements
 * setInformation and copies bean values into the views.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.bean.ExchangeListBean;

public abstract class ItemGiftListBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView titleView;

  /**
   * Assign this only through setInformation. A direct write sets no dirty bit, so no rebind follows.
   */
  @Bindable
  public ExchangeListBean mInformation;

  /**
   * The order priceView, icon, countView, titleView must match the bindings indexes the subclass
   * passes, which are 4, 2, 3 and 1.
   */
  public ItemGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceView, ImageView icon, TextView countView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceView;
    this.icon = icon;
    this.countView = countView;
    this.titleView = titleView;
  }

  public abstract void setInformation(@Nullable ExchangeListBean information);

  @Nullable
  public ExchangeListBean getInformation() {
    // Returns the last value given to setInformation, or null if none was set.
    return mInformation;
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root. Pass false when a list container attaches it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftListBinding>inflateInternal(inflater, R.layout.item_gift_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a detached root view.
    return ViewDataBinding.<ItemGiftListBinding>inflateInternal(inflater, R.layout.item_gift_list, null, false, component);
  }

  public static ItemGiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_gift_list layout.
    return (ItemGiftListBinding)bind(component, view, R.layout.item_gift_list);
  }
}
