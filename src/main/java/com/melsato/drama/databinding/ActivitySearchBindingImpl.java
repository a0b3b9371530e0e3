/*
 * Builds ActivitySearchBinding from an inflated activity_search tree by collecting nine views into
 * numbered slots: the root at slot 0 and eight more found by the ids in the static block. It then
 * casts each slot into its superclass field. The binding holds no variables, so its only state is
 * a dirty flag that invalidateAll sets and executeBindings clears under this object's lock.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsato.drama.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 9 slots: the root plus the eight registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order follows the static block, not the parameter order: R.id.history_search is
        // registered as 3, so bindings[3] becomes tvHotSearch, and slot 8 must hold a Group.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[5], (ImageView) bindings[4], (Group) bindings[8], (TextView) bindings[3], (RecyclerView) bindings[7], (TextView) bindings[6], (EditText) bindings[1]);
        this.mDirtyFlags = -1L;
        this.consRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings for a later frame instead of running it now, so several
        // invalidations collapse into one pass.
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
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is copied into views; clearing the flag is what makes hasPendingBindings
            // return false afterward.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(2131232625, 1);
        sViewsWithIds.put(2131230938, 2);
        sViewsWithIds.put(R.id.history_search, 3);
        sViewsWithIds.put(2131231169, 4);
        sViewsWithIds.put(2131231165, 5);
        sViewsWithIds.put(2131231179, 6);
        sViewsWithIds.put(2131231178, 7);
        sViewsWithIds.put(2131231170, 8);
    }
}
