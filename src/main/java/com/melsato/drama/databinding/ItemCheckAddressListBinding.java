/*
 * Declares the typed address text handle and an AddressLinkageListBean slot for the address-choice
 * list row. The inflate overloads all end in inflateInternal with the item_check_address_list
 * layout id, and the bind overloads end in ViewDataBinding.bind. The concrete subclass fills
 * addressText and implements setAddressBean.
 */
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
import com.melsato.drama.bean.AddressLinkageListBean;

public abstract class ItemCheckAddressListBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  /**
   * Assigned by the subclass's setAddressBean and returned unchanged by getAddressBean; null until
   * set.
   */
  @Bindable
  public AddressLinkageListBean mAddressBean;

  /**
   * addressText arrives already cast from slot 1 of the subclass's bindings array.
   */
  public ItemCheckAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
  }

  public abstract void setAddressBean(@Nullable AddressLinkageListBean addressBean);

  @Nullable
  public AddressLinkageListBean getAddressBean() {
    return mAddressBean;
  }

  @NonNull
  public static ItemCheckAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCheckAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here; the layout id selects the concrete binding that is created.
    return ViewDataBinding.<ItemCheckAddressListBinding>inflateInternal(inflater, R.layout.item_check_address_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCheckAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCheckAddressListBinding>inflateInternal(inflater, R.layout.item_check_address_list, null, false, component);
  }

  public static ItemCheckAddressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from the address list layout.
    return (ItemCheckAddressListBinding)bind(component, view, R.layout.item_check_address_list);
  }
}
