/*
 * Builds the fragment_fancier_looking binding. mapBindings fills five slots: the ConstraintLayout
 * root at 0, then the toolbar, image, refresh layout and recycler view at 1 to 4 as listed in
 * sViewsWithIds. The constructor casts them into the parent's fields. The layout has no variables,
 * so invalidateAll sets the single bit 0x1, hasPendingBindings reports any nonzero flags, and
 * executeBindings only clears them.
 */
package com.melsato.drama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.R;

public class FragmentFancierLookingBindingImpl extends FragmentFancierLookingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar's id comes from the imported com.luck.picture.lib.R; the other three ids use the
     * app's R by its full name.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.melsato.drama.R.id.no_network_img, 2);
        sViewsWithIds.put(com.melsato.drama.R.id.smartRefresh, 3);
        sViewsWithIds.put(com.melsato.drama.R.id.rec, 4);
    }

    public FragmentFancierLookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFancierLookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: slot 4 is the recycler view and slot 3 the refresh
        // layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.melsato.drama.widget.CustomToolBar) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass after setRootTag has tied the binding to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
