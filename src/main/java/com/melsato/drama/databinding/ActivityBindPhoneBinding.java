/*
 * Gives typed references to the views of activity_bind_phone: a phone EditText with its hint
 * TextView and the ConstraintLayout around them, a code EditText with its label TextView, the
 * TextView in sendCodeText, and a CustomToolBar. Every bind and inflate overload ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.activity_bind_phone and
 * casts the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component-taking counterpart.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.widget.CustomToolBar;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView phoneHintText;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView codeLabelText;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final CustomToolBar toolBar;

  /**
   * A subclass calls this with views that are already cast. The order is positional: three
   * TextView and two EditText parameters share types, so swapped arguments still compile but fill
   * the wrong fields. Each view is stored once in a final field.
   */
  public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView phoneHintText, EditText phoneEdit, ConstraintLayout phoneLayout,
      TextView codeLabelText, EditText codeEdit, TextView sendCodeText, CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneHintText = phoneHintText;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.codeLabelText = codeLabelText;
    this.codeEdit = codeEdit;
    this.sendCodeText = sendCodeText;
    this.toolBar = toolBar;
  }

  /**
   * Binds an inflated view using the default component. The view should be the root of
   * activity_bind_phone.
   */
  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for this layout id.
    return (ActivityBindPhoneBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_bind_phone);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params, and when attachToRoot is true the inflated view is also added
   * to root.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Passes the caller's root and attach choice straight through to inflateInternal, together
    // with this layout id.
    return (ActivityBindPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with false returns the inflated view with no parent.
    return (ActivityBindPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone, null, false, bindingComponent);
  }
}
