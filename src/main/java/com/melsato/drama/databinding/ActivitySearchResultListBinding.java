/*
 * Gives typed access to the activity_search_result_list layout (a TabLayout, a CustomToolBar and a
 * ViewPager) and carries one bindable HomeViewModel variable. Instances come from inflate, which
 * creates the view tree, or from bind, which wraps an existing one; in both cases ViewDataBinding
 * chooses the registered subclass. The view fields are final and fixed in the constructor, while
 * the view model can be replaced later through setViewModel, which the subclass implements.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsato.drama.R;
import com.melsato.drama.view.home.viewmodel.HomeViewModel;
import com.melsato.drama.widget.CustomToolBar;

public abstract class ActivitySearchResultListBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CustomToolBar toolBar;

    @NonNull
    public final ViewPager vp;

    /**
     * Bindable variable; setViewModel in the subclass writes it and getViewModel reads it, and it
     * stays null until set.
     */
    @Bindable
    public HomeViewModel mViewModel;

    /**
     * The root view is not passed here; the subclass keeps it privately.
     */
    public ActivitySearchResultListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TabLayout tabLayout, CustomToolBar toolBar, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.vp = vp;
    }

    @NonNull
    public static ActivitySearchResultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchResultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding class registered for
        // R.layout.activity_search_result_list.
        return (ActivitySearchResultListBinding)ViewDataBinding.<ActivitySearchResultListBinding>inflateInternal(inflater, R.layout.activity_search_result_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchResultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false yields a detached tree without parent layout parameters.
        return (ActivitySearchResultListBinding)ViewDataBinding.<ActivitySearchResultListBinding>inflateInternal(inflater, R.layout.activity_search_result_list, null, false, component);
    }

    public static ActivitySearchResultListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchResultListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySearchResultListBinding)ViewDataBinding.<ActivitySearchResultListBinding>bind(component, view, R.layout.activity_search_result_list);
    }

    /**
     * Returns whatever setViewModel stored last, or null before the first call.
     */
    @Nullable
    public HomeViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Implemented by the concrete binding, which also routes setVariable calls for the model's id
     * here.
     */
    public abstract void setViewModel(@Nullable HomeViewModel paramHomeViewModel);
}
