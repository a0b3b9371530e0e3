/*
 * Declares the typed handle for the fragment_cpu layout, exposing its root LinearLayout, tab
 * strip, custom toolbar and view pager as final fields, with no bindable variables. inflate builds
 * the views from R.layout.fragment_cpu and bind wraps views already inflated from it. The short
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones, which
 * call into ViewDataBinding.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsato.drama.R;
import com.melsato.drama.widget.CustomToolBar;

public abstract class FragmentCpuBinding extends ViewDataBinding {
  /**
   * rootLayout is the same view as the binding's root; FragmentCpuBindingImpl fills it from slot
   * 0.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views arrive in field order; the subclass takes them from its slot array.
   */
  public FragmentCpuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TabLayout tabLayout, CustomToolBar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static FragmentCpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of a layout already inflated from fragment_cpu.
   */
  public static FragmentCpuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCpuBinding>inflateInternal(inflater, R.layout.fragment_cpu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCpuBinding>inflateInternal(inflater, R.layout.fragment_cpu, null, false, component);
  }

  @Deprecated
  public static FragmentCpuBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<FragmentCpuBinding>bind(component, view, R.layout.fragment_cpu);
  }
}
