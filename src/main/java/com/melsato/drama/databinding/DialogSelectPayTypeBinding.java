/*
 * Declares the typed handle for the pay-type selection dialog layout. It holds seven views: a
 * title, two option rows with their icons, and cancel and confirm buttons, all located once and
 * exposed as final fields. There are no bindable variables, so callers read and wire these views
 * directly. inflate creates the views from R.layout.dialog_select_pay_type and bind wraps views
 * already inflated from it; the short overloads pass DataBindingUtil's default component to the
 * deprecated ones, which call into ViewDataBinding.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public abstract class DialogSelectPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayoutCompat firstOption;

  @NonNull
  public final LinearLayoutCompat secondOption;

  @NonNull
  public final TextView titleView;

  /**
   * Only subclasses call this, passing the views in field order. DialogSelectPayTypeBindingImpl
   * passes 0 for _localFieldCount because it observes no fields.
   */
  public DialogSelectPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, ImageView firstIcon, ImageView secondIcon,
      LinearLayoutCompat firstOption, LinearLayoutCompat secondOption, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.titleView = titleView;
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so the root view is returned detached.
   */
  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of a layout already inflated from dialog_select_pay_type.
   */
  public static DialogSelectPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_select_pay_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_select_pay_type, null, false, component);
  }

  @Deprecated
  public static DialogSelectPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectPayTypeBinding>bind(component, view, R.layout.dialog_select_pay_type);
  }
}
