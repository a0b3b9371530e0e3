/*
 * Implements the activity_more_type binding by finding its five views by ID once, at construction,
 * and keeping only a pending-rebind flag afterwards. The constructor fills a five-slot array
 * through mapBindings, passes slots 1 to 4 to the base fields, keeps slot 0 as the root and then
 * invalidates itself so that a rebind is scheduled. setVariable and onFieldChange change no state,
 * so that flag is the only runtime state.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melsato.drama.widget.CustomToolBar;

public class ActivityMoreTypeBindingImpl extends ActivityMoreTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills; slot 0 is reserved
        // for the root, so the toolbar, refresh layout, list and image take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131232666, 2);
        sViewsWithIds.put(2131232564, 3);
        sViewsWithIds.put(2131232482, 4);
    }

    private @NonNull
    final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with all 64 bits set, until invalidateAll narrows it to bit 0; executeBindings
     * then clears it to 0, so hasPendingBindings goes from true to false.
     */
    private long dirtyFlags = -1;

    public ActivityMoreTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMoreTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2], (CustomToolBar) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Accepts any ID and value, stores neither, and always returns true.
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
