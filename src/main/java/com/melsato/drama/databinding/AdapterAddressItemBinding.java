/*
 * Declares the typed handle for the address list item layout: six views located once at
 * construction, plus two bindable variables, the address bean and the item's own view. Callers get
 * an instance through inflate, which creates the views from R.layout.adapter_address_item, or
 * through bind, which wraps views already inflated from it. The short overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which call into
 * ViewDataBinding. The abstract setters are implemented by AdapterAddressItemBindingImpl, which
 * decides which assignments schedule a rebind.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.bean.CollagAddressBean;

public abstract class AdapterAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView addressText;

  /**
   * Both getAddress and the subclass's rebind read this field. Assign it through setAddress, since
   * a direct write sets no dirty bit and schedules no rebind.
   */
  @Bindable
  public CollagAddressBean mAddress;

  @Bindable
  public View mItemView;

  public AdapterAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, ConstraintLayout container, ImageView avatarView, TextView titleView,
      TextView subtitleView, TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.container = container;
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.addressText = addressText;
  }

  /**
   * Implementations must store the value in mAddress, because getAddress returns only that field.
   */
  public abstract void setAddress(@Nullable CollagAddressBean address);

  @Nullable
  public CollagAddressBean getAddress() {
    return mAddress;
  }

  public abstract void setItemView(@Nullable View itemView);

  @Nullable
  public View getItemView() {
    return mItemView;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params and the inflated
   * view is returned unattached.
   */
  @NonNull
  public static AdapterAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from adapter_address_item instead of creating new views.
   */
  public static AdapterAddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterAddressItemBinding>inflateInternal(inflater, R.layout.adapter_address_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterAddressItemBinding>inflateInternal(inflater, R.layout.adapter_address_item, null, false, component);
  }

  @Deprecated
  public static AdapterAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<AdapterAddressItemBinding>bind(component, view, R.layout.adapter_address_item);
  }
}
