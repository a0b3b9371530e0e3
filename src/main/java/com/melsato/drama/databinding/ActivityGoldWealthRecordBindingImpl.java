/*
 * Builds the activity_gold_wealth_record binding by mapping the inflated tree into a five-slot
 * array. It then hands four of those views to the parent constructor. No variables or observed
 * fields exist, so invalidateAll and executeBindings only set and clear mDirtyFlags, and
 * hasPendingBindings reads that flag.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.R;

public class ActivityGoldWealthRecordBindingImpl extends ActivityGoldWealthRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included binding layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // The same numeric id also sits at slot 4 of the gold shop mapping. Ids are looked up only
        // within the tree being mapped, so the two do not collide.
        sViewsWithIds.put(2131231123, 2);
        sViewsWithIds.put(2131232788, 3);
        sViewsWithIds.put(2131233026, 4);
    }
    /**
     * Layout root from slot 0, kept only to clear its tag.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityGoldWealthRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids, which matches the highest index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGoldWealthRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order takes slots 2, 3, 1, 4: the title first, then the tab layout, the
        // toolbar and the view pager.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.flyco.tablayout.CommonTabLayout) bindings[3]
            , (com.melsato.drama.widget.CustomToolBar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Removes the tag the library matched on the root when choosing this binding.
        this.mboundView0.setTag(null);

        // Makes the binding retrievable later from its root view.
        setRootTag(root);
        // Flags the binding dirty and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because no view is bound to data.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and keeps nothing, as the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole pass is clearing the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
