/*
 * Implements the activity_perfect_info binding by mapping seven view IDs plus the root into an
 * eight-slot array at construction. It keeps no separate root field: slot 0, the root
 * ConstraintLayout, goes straight into the base contentLayout field. Its only runtime state is a
 * dirty flag guarded by this object's lock, which invalidateAll sets and executeBindings clears
 * without updating any view.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public class ActivityPerfectInfoBindingImpl extends ActivityPerfectInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230938, 1);
        sViewsWithIds.put(2131232813, 2);
        sViewsWithIds.put(2131232454, 3);
        sViewsWithIds.put(R.id.gender, 4);
        sViewsWithIds.put(2131231111, 5);
        sViewsWithIds.put(2131231112, 6);
        sViewsWithIds.put(R.id.ok, 7);
    }

    private long dirtyFlags = -1;

    public ActivityPerfectInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPerfectInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes titleText, slot 2 saveHint and slot 3 nicknameInput, so the table order
        // and this argument order must change together.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (EditText) bindings[3], (TextView) bindings[7], (TextView) bindings[2]
        );
        // The root is reached through the inherited contentLayout field, because this class has no
        // separate root field.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
