/*
 * Gives typed references to the views of activity_attention_list: an ImageView, a RecyclerView and
 * a CustomToolBar. Each bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.activity_attention_list and casts the result to
 * this type. The overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsato.drama.R;
import com.melsato.drama.widget.CustomToolBar;

public abstract class ActivityAttentionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView attentionRecyclerView;

  @NonNull
  public final CustomToolBar toolBar;

  /**
   * A subclass calls this with views that are already cast. The arguments are positional, and each
   * view is stored once in a final field.
   */
  public ActivityAttentionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, RecyclerView attentionRecyclerView, CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.attentionRecyclerView = attentionRecyclerView;
    this.toolBar = toolBar;
  }

  /**
   * The view passed in should be the root of activity_attention_list.
   */
  public static ActivityAttentionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttentionListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityAttentionListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_attention_list);
  }

  @NonNull
  public static ActivityAttentionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, root becomes the parent. Either way, root supplies the inflated
   * view's layout params.
   */
  @NonNull
  public static ActivityAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityAttentionListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_attention_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and false return the view detached from any parent.
    return (ActivityAttentionListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_attention_list, null, false, bindingComponent);
  }
}
