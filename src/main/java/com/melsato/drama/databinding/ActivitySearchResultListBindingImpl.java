/*
 * Builds ActivitySearchResultListBinding from an inflated activity_search_result_list tree. Four
 * slots hold the root and the three views whose ids the static block registers, and the private
 * constructor casts them into superclass fields. setVariable routes the view-model id to
 * setViewModel, which only stores the reference. The dirty flag is set by invalidateAll, cleared
 * by executeBindings and reported by hasPendingBindings.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.R;
import com.melsato.drama.view.home.viewmodel.HomeViewModel;
import com.melsato.drama.widget.CustomToolBar;

public class ActivitySearchResultListBindingImpl extends ActivitySearchResultListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    public ActivitySearchResultListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 4 slots: the root plus three registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySearchResultListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // R.id.toolbar is registered as 1, so bindings[1] is cast to CustomToolBar; tabLayout and
        // vp come from slots 2 and 3.
        super(bindingComponent, root, 0, (TabLayout) bindings[2], (CustomToolBar) bindings[1], (ViewPager) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 4 is the view model
        if (4 == variableId) {
            setViewModel((HomeViewModel)variable);
        } else {
            // Ids other than 4 are refused by returning false, so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // Only stores the reference: it marks nothing dirty and schedules no rebind, and
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131232788, 2);
        sViewsWithIds.put(2131233026, 3);
    }
}
