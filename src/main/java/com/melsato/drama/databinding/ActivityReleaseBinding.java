/*
 * Gives typed access to the views of the activity_release layout: an EditText, a TagFlowLayout, a
 * RecyclerView, a TextView and a CustomToolBar inside a root ConstraintLayout. The static inflate
 * methods create the view tree, and bind wraps one that already exists. All of them delegate to
 * ViewDataBinding, which picks the concrete subclass registered for the layout and sets the final
 * fields through the constructor.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsato.drama.R;
import com.melsato.drama.widget.CustomToolBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityReleaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout consRoot;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TagFlowLayout labelView;

    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final CustomToolBar vCustomTitleBar;

    /**
     * consRoot receives the layout's root view itself, so callers reach the root through this
     * public field.
     */
    public ActivityReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout consRoot, EditText etContent, TagFlowLayout labelView,
            RecyclerView rvPhoto, TextView tvPublish, CustomToolBar vCustomTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consRoot = consRoot;
        this.etContent = etContent;
        this.labelView = labelView;
        this.rvPhoto = rvPhoto;
        this.tvPublish = tvPublish;
        this.vCustomTitleBar = vCustomTitleBar;
    }

    /**
     * Default-component overload; with attachToRoot false, root only lends layout parameters and
     * the tree is returned unattached.
     */
    @NonNull
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding class registered for
        // R.layout.activity_release.
        return (ActivityReleaseBinding)ViewDataBinding.<ActivityReleaseBinding>inflateInternal(inflater, R.layout.activity_release, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null root and false yields a detached tree with no parent layout parameters.
        return (ActivityReleaseBinding)ViewDataBinding.<ActivityReleaseBinding>inflateInternal(inflater, R.layout.activity_release, null, false, component);
    }

    /**
     * view must be the root of an activity_release tree that is already inflated.
     */
    public static ActivityReleaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReleaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReleaseBinding)ViewDataBinding.<ActivityReleaseBinding>bind(component, view, R.layout.activity_release);
    }
}
