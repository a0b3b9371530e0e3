/*
 * Gives typed access to eight views of the activity_my_like_list layout: a ConstraintLayout, four
 * ImageViews, an EditText, a RecyclerView and a SmartRefreshLayout. The static inflate overloads
 * create the view tree, and bind wraps a tree that already exists. Each overload routes to a
 * ViewDataBinding helper with this layout's ID, and the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melsato.drama.R;

public abstract class ActivityMyLikeListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Parameters arrive in the order in which the subclass casts its mapped views, so swapping two
     * arguments of the same type, such as the four ImageViews, would compile and yet bind the
     * wrong views.
     */
    public ActivityMyLikeListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ConstraintLayout contentLayout, ImageView leftImage, ImageView actionImage, ImageView searchImage, RecyclerView recyclerView, EditText searchInput, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.leftImage = leftImage;
        this.actionImage = actionImage;
        this.searchImage = searchImage;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityMyLikeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view comes back detached, and
        // LayoutInflater ignores the root element's layout parameters because no parent supplies
        // them.
        return (ActivityMyLikeListBinding)inflateInternal(inflater, R.layout.activity_my_like_list, null, false, component);
    }

    @NonNull
    public static ActivityMyLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the tree is added to root as it is inflated; the binding is
        // returned either way.
        return (ActivityMyLikeListBinding)inflateInternal(inflater, R.layout.activity_my_like_list, root, attachToRoot, component);
    }

    public static ActivityMyLikeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyLikeListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyLikeListBinding)bind(component, view, R.layout.activity_my_like_list);
    }
}
