/*
 * Declares the typed handle for the fragment_fancier_looking layout: a ConstraintLayout root, an
 * image view, a recycler view, a SmartRefreshLayout and a custom toolbar. All are located once at
 * construction and exposed as final fields, and there are no bindable variables. inflate creates
 * the views from R.layout.fragment_fancier_looking and bind wraps views already inflated from it.
 * The short overloads pass DataBindingUtil's default component to the deprecated ones, which
 * delegate to ViewDataBinding.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melsato.drama.R;
import com.melsato.drama.widget.CustomToolBar;

public abstract class FragmentFancierLookingBinding extends ViewDataBinding {
  /**
   * This is the same view as the binding's root; FragmentFancierLookingBindingImpl fills it from
   * slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomToolBar toolbar;

  /**
   * Parameters follow field order. The subclass supplies them from its slot array and passes 0 for
   * _localFieldCount, since it observes no fields.
   */
  public FragmentFancierLookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, CustomToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFancierLookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, returning a detached root.
   */
  @NonNull
  public static FragmentFancierLookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFancierLookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFancierLookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFancierLookingBinding>inflateInternal(inflater, R.layout.fragment_fancier_looking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFancierLookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFancierLookingBinding>inflateInternal(inflater, R.layout.fragment_fancier_looking, null, false, component);
  }

  /**
   * Builds the binding for an existing view; the layout id tells ViewDataBinding which binding
   * class to create.
   */
  @Deprecated
  public static FragmentFancierLookingBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<FragmentFancierLookingBinding>bind(component, view, R.layout.fragment_fancier_looking);
  }
}
