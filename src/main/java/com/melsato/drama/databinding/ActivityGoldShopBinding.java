/*
 * Holds final references to the fifteen views of the activity_gold_shop layout: four text views,
 * two images, three panels, two lists, an animation, the toolbar and two round avatars. It also
 * offers static factories that build or attach a binding for that layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_gold_shop, and both bind
 * overloads end in ViewDataBinding.bind, so instances come back through the data binding library
 * rather than through the constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melsato.drama.R;
import com.melsato.drama.widget.CustomToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityGoldShopBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ImageView goldBg;

  @NonNull
  public final LinearLayoutCompat firstPanel;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayoutCompat secondPanel;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final LinearLayoutCompat llSign;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final CircleImageView firstAvatar;

  @NonNull
  public final CircleImageView secondAvatar;

  /**
   * Stores views the subclass has already found, unchanged. The parameter order must match the
   * order the subclass passes them. Four parameters are TextView, three are LinearLayoutCompat,
   * and two each are RecyclerView, ImageView and CircleImageView, so swapping two of the same type
   * would still compile but point a field at the wrong view.
   */
  public ActivityGoldShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, ImageView goldBg, LinearLayoutCompat firstPanel, TextView secondText,
      ImageView secondIcon, LinearLayoutCompat secondPanel, TextView thirdText,
      TextView fourthText, LinearLayoutCompat llSign, RecyclerView firstList,
      RecyclerView secondList, LottieAnimationView lottieAnimation, CustomToolBar toolbar,
      CircleImageView firstAvatar, CircleImageView secondAvatar) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.goldBg = goldBg;
    this.firstPanel = firstPanel;
    this.secondText = secondText;
    this.secondIcon = secondIcon;
    this.secondPanel = secondPanel;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.llSign = llSign;
    this.firstList = firstList;
    this.secondList = secondList;
    this.lottieAnimation = lottieAnimation;
    this.toolbar = toolbar;
    this.firstAvatar = firstAvatar;
    this.secondAvatar = secondAvatar;
  }

  /**
   * Shortest form: no parent, nothing attached, default component. It goes through the
   * two-argument overload further down.
   */
  @NonNull
  public static ActivityGoldShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root the inflater can size the new views from that parent; attachToRoot
   * decides whether the layout is also added to it.
   */
  @NonNull
  public static ActivityGoldShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoldShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets the library decide which binding class to build for the inflated
    // tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_gold_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoldShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must add
    // the returned root view somewhere itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_gold_shop, null, false, component);
  }

  /**
   * For a tree that was inflated elsewhere; view must be the root of an activity_gold_shop layout.
   */
  public static ActivityGoldShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoldShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can map the existing tree. The cast narrows the general
    // ViewDataBinding it returns.
    return (ActivityGoldShopBinding)bind(component, view, R.layout.activity_gold_shop);
  }
}
