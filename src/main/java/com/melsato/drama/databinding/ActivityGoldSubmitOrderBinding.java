/*
 * Holds final references to the fifteen views of the activity_gold_submit_order layout: an address
 * block with an input field, images, nine text views, an item list and the toolbar. It also offers
 * static factories that inflate that layout or attach to a tree already inflated from it. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.activity_gold_submit_order, and the bind overloads reach ViewDataBinding.bind with the
 * same id. The variants without a component use DataBindingUtil.getDefaultComponent().
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsato.drama.R;
import com.melsato.drama.widget.CustomToolBar;

public abstract class ActivityGoldSubmitOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  /**
   * Copies each view into its final field. Nine parameters are TextView, so the caller's argument
   * order alone decides which text field gets which view; a mix-up would not be caught by the
   * compiler.
   */
  public ActivityGoldSubmitOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addressLayout, EditText addressInput,
      TextView firstText, ImageView imageView18, ImageView secondIcon, TextView secondText,
      RecyclerView itemList, TextView thirdText, TextView textView18, CustomToolBar toolbar,
      TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText,
      TextView eighthText) {
    // The subclass passes 0 here because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.addressInput = addressInput;
    this.firstText = firstText;
    this.imageView18 = imageView18;
    this.secondIcon = secondIcon;
    this.secondText = secondText;
    this.itemList = itemList;
    this.thirdText = thirdText;
    this.textView18 = textView18;
    this.toolbar = toolbar;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }

  /**
   * No parent and no attaching; the returned root still has to be placed in a window, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityGoldSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. When it is given, attachToRoot true adds the layout to it, and false only
   * uses it to size the new views.
   */
  @NonNull
  public static ActivityGoldSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoldSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.activity_gold_submit_order is what makes the library produce a binding of
    // this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_gold_submit_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoldSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_gold_submit_order, null, false, component);
  }

  /**
   * For a view inflated elsewhere; it must be the root of an activity_gold_submit_order tree.
   */
  public static ActivityGoldSubmitOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoldSubmitOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library map the given tree. The result is then cast down from
    // ViewDataBinding.
    return (ActivityGoldSubmitOrderBinding)bind(component, view, R.layout.activity_gold_submit_order);
  }
}
