/*
 * Gives typed access to the views of the activity_search layout: an EditText, two RecyclerViews,
 * three TextViews, an ImageView and a constraint Group under a root ConstraintLayout. Callers get
 * it through inflate, which creates the tree, or through bind, which wraps an inflated one. Both
 * go through ViewDataBinding, which returns the concrete subclass registered for the layout, and
 * that subclass's constructor is the only place the final fields are set.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsato.drama.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final ConstraintLayout consRoot;

    @NonNull
    public final RecyclerView historyRecyclerView;

    @NonNull
    public final ImageView imgViewClear;

    /**
     * A constraint Group draws nothing itself; changing its visibility applies to every view it
     * references, so one call shows or hides them together.
     */
    @NonNull
    public final Group layoutHotSearch;

    @NonNull
    public final TextView tvHotSearch;

    @NonNull
    public final RecyclerView tvRecyclerView;

    @NonNull
    public final TextView tvSearchHistory;

    @NonNull
    public final EditText vCustomSearch;

    /**
     * consRoot receives the layout's root view itself; every other parameter is a view found by
     * id.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancelTv, ConstraintLayout consRoot, RecyclerView historyRecyclerView,
            ImageView imgViewClear, Group layoutHotSearch, TextView tvHotSearch,
            RecyclerView tvRecyclerView, TextView tvSearchHistory, EditText vCustomSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTv = cancelTv;
        this.consRoot = consRoot;
        this.historyRecyclerView = historyRecyclerView;
        this.imgViewClear = imgViewClear;
        this.layoutHotSearch = layoutHotSearch;
        this.tvHotSearch = tvHotSearch;
        this.tvRecyclerView = tvRecyclerView;
        this.tvSearchHistory = tvSearchHistory;
        this.vCustomSearch = vCustomSearch;
    }

    /**
     * Default-component overload; with attachToRoot true the tree is added to root, otherwise root
     * only lends layout parameters.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding class registered for
        // R.layout.activity_search.
        return (ActivitySearchBinding)ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false yields a detached tree without parent layout parameters.
        return (ActivitySearchBinding)ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    /**
     * view must be the root of an activity_search tree that is already inflated.
     */
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySearchBinding)ViewDataBinding.<ActivitySearchBinding>bind(component, view, R.layout.activity_search);
    }
}
