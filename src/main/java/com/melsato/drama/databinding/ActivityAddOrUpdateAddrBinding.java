/*
 * Gives typed references to the views of the activity_add_or_update_addr layout: three EditTexts,
 * a region TextView, a SwitchCompat, a save Button, a CustomToolBar, divider views and hint
 * TextViews. Each static bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.activity_add_or_update_addr, and the result is
 * cast to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.widget.CustomToolBar;

public abstract class ActivityAddOrUpdateAddrBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ConstraintLayout addrInfoLayout;

  @NonNull
  public final View divLine1;

  @NonNull
  public final View divLine2;

  @NonNull
  public final View divLine3;

  @NonNull
  public final EditText addrDetailEdit;

  @NonNull
  public final EditText personNameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final SwitchCompat defaultAddrSwitch;

  @NonNull
  public final CustomToolBar toolBar;

  @NonNull
  public final TextView addrRegionText;

  @NonNull
  public final TextView addrDetailHintText;

  @NonNull
  public final TextView addrHintText;

  @NonNull
  public final TextView defaultAddrTipText;

  @NonNull
  public final TextView defaultAddrHintText;

  @NonNull
  public final TextView personNameHintText;

  @NonNull
  public final TextView phoneHintText;

  /**
   * A subclass calls this with views it has already found and cast. Each view goes into one final
   * field and is never reassigned, so the fields stay tied to the views found when the layout was
   * mapped. The views after _localFieldCount are positional: swapping two arguments of the same
   * type, such as the three EditTexts, still compiles but binds the wrong view to each field.
   */
  public ActivityAddOrUpdateAddrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button saveButton, ConstraintLayout addrInfoLayout, View divLine1,
      View divLine2, View divLine3, EditText addrDetailEdit, EditText personNameEdit,
      EditText phoneEdit, SwitchCompat defaultAddrSwitch, CustomToolBar toolBar,
      TextView addrRegionText, TextView addrDetailHintText, TextView addrHintText,
      TextView defaultAddrTipText, TextView defaultAddrHintText, TextView personNameHintText,
      TextView phoneHintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.saveButton = saveButton;
    this.addrInfoLayout = addrInfoLayout;
    this.divLine1 = divLine1;
    this.divLine2 = divLine2;
    this.divLine3 = divLine3;
    this.addrDetailEdit = addrDetailEdit;
    this.personNameEdit = personNameEdit;
    this.phoneEdit = phoneEdit;
    this.defaultAddrSwitch = defaultAddrSwitch;
    this.toolBar = toolBar;
    this.addrRegionText = addrRegionText;
    this.addrDetailHintText = addrDetailHintText;
    this.addrHintText = addrHintText;
    this.defaultAddrTipText = defaultAddrTipText;
    this.defaultAddrHintText = defaultAddrHintText;
    this.personNameHintText = personNameHintText;
    this.phoneHintText = phoneHintText;
  }

  /**
   * Binds a view that is already inflated, using the default component. The view should be the
   * root of activity_add_or_update_addr so that the layout id passed below matches it.
   */
  public static ActivityAddOrUpdateAddrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOrUpdateAddrBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on ViewDataBinding.bind returning the binding registered for this layout
    // id.
    return (ActivityAddOrUpdateAddrBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_add_or_update_addr);
  }

  @NonNull
  public static ActivityAddOrUpdateAddrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, root supplies the layout params, and when attachToRoot is true it also
   * becomes the parent the inflated view is added to.
   */
  @NonNull
  public static ActivityAddOrUpdateAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddOrUpdateAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityAddOrUpdateAddrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_or_update_addr, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityAddOrUpdateAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with false returns the inflated view unattached, and no parent supplies its
    // layout params.
    return (ActivityAddOrUpdateAddrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_or_update_addr, null, false, bindingComponent);
  }
}
