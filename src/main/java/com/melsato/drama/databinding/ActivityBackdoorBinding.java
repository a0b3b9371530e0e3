/*
 * Gives typed references to the two views of activity_backdoor: a CustomToolBar and a TextView.
 * The bind and inflate overloads all end in a ViewDataBinding call with R.layout.activity_backdoor
 * and cast the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() along.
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

import com.melsato.drama.R;
import com.melsato.drama.widget.CustomToolBar;

public abstract class ActivityBackdoorBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolBar toolBar;

  @NonNull
  public final TextView contentText;

  /**
   * A subclass calls this with the toolbar first and the TextView second. Each view is kept in a
   * final field.
   */
  public ActivityBackdoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolBar toolBar, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.contentText = contentText;
  }

  /**
   * The view should be the root of activity_backdoor for the returned binding's fields to match.
   */
  public static ActivityBackdoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackdoorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityBackdoorBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_backdoor);
  }

  @NonNull
  public static ActivityBackdoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params, and when attachToRoot is true it becomes the inflated view's
   * parent.
   */
  @NonNull
  public static ActivityBackdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityBackdoorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_backdoor, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityBackdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and false, so the inflated view is returned unattached.
    return (ActivityBackdoorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_backdoor, null, false, bindingComponent);
  }
}
