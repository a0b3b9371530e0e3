/*
 * Wraps the views of the item_more_type layout and holds one OperasTypeBeanList for them. The
 * static factories either inflate that layout or bind to a view already inflated from it. Each
 * ends in inflateInternal or bind, with the default binding component unless one is given. The
 * subclass supplies the view references and implements setOperasType.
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
import com.melsato.drama.bean.OperasTypeBeanList;

public abstract class ItemMoreTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Type currently shown. It is set through setOperasType and stays null until then.
   */
  @Bindable
  public OperasTypeBeanList mOperasType;

  public ItemMoreTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.iconImage = iconImage;
  }

  /**
   * Implementations store the value and request a rebind, so the views change on the next binding
   * pass.
   */
  public abstract void setOperasType(@Nullable OperasTypeBeanList operasType);

  @Nullable
  public OperasTypeBeanList getOperasType() {
    return mOperasType;
  }

  @NonNull
  public static ItemMoreTypeBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMoreTypeBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewInGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreTypeBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach, so no parent layout params are applied to the root
    // view.
    return (ItemMoreTypeBinding)ViewDataBinding.<ItemMoreTypeBinding>inflateInternal(inflater, R.layout.item_more_type, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemMoreTypeBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent true the root is added to parent; otherwise parent only supplies layout
    // params.
    return (ItemMoreTypeBinding)ViewDataBinding.<ItemMoreTypeBinding>inflateInternal(inflater, R.layout.item_more_type, parent, attachToParent, bindingComponent);
  }

  public static ItemMoreTypeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreTypeBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from item_more_type, because bind looks up the binding by that layout id.
    return (ItemMoreTypeBinding)bind(bindingComponent, view, R.layout.item_more_type);
  }
}
