/*
 * Gives typed access to four views of the activity_more_type layout: an ImageView, a RecyclerView,
 * a SmartRefreshLayout and a CustomToolBar. The inflate overloads build a new view tree from that
 * layout, and the bind overloads wrap a tree that already exists. Every path ends in a
 * ViewDataBinding helper that receives the same layout ID, and any overload without a component
 * argument passes DataBindingUtil's default component.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melsato.drama.R;
import com.melsato.drama.widget.CustomToolBar;

public abstract class ActivityMoreTypeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CustomToolBar toolbar;

    /**
     * Each reference is assigned once into a final field, so a binding stays tied to the views it
     * was built with; the local field count goes to the base class unchanged.
     */
    public ActivityMoreTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, CustomToolBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityMoreTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMoreTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a root that has no parent, and
        // LayoutInflater does not apply that root's layout parameters without one; the cast
        // assumes the binding made for this layout has this type.
        return (ActivityMoreTypeBinding)inflateInternal(inflater, R.layout.activity_more_type, null, false, component);
    }

    @NonNull
    public static ActivityMoreTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMoreTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMoreTypeBinding)inflateInternal(inflater, R.layout.activity_more_type, root, attachToRoot, component);
    }

    public static ActivityMoreTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMoreTypeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMoreTypeBinding)bind(component, view, R.layout.activity_more_type);
    }
}
