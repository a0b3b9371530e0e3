/*
 * Implements the activity_my_like_list binding by resolving nine views by ID into an array once,
 * handing eight of them to the base fields and keeping slot 0 as the root ConstraintLayout. After
 * that it keeps only a dirty flag under this object's lock. Construction sets the flag and
 * requests a rebind, and the rebind clears it; setVariable and onFieldChange set no bits.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallazo.sdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityMyLikeListBindingImpl extends ActivityMyLikeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order in this table is independent of the base constructor's parameter order, and
        // the private constructor reorders the slots; for example, slot 4 becomes backButton and
        // slot 1 becomes contentLayout.
        sViewsWithIds.put(2131230986, 1);
        sViewsWithIds.put(R.id.left_image, 2);
        sViewsWithIds.put(2131232625, 3);
        sViewsWithIds.put(2131230964, 4);
        sViewsWithIds.put(2131232482, 5);
        sViewsWithIds.put(2131232480, 6);
        sViewsWithIds.put(2131232666, 7);
        sViewsWithIds.put(2131232564, 8);
    }

    private @NonNull
    final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public ActivityMyLikeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is one root slot plus the eight mapped IDs; an array shorter than the highest index
        // in the table would fail when mapBindings stores into it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMyLikeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[6], (ImageView) bindings[5], (RecyclerView) bindings[8], (EditText) bindings[3], (SmartRefreshLayout) bindings[7]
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
