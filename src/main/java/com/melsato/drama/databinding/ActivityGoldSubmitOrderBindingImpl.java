/*
 * Creates the activity_gold_submit_order binding by mapping the inflated tree into a sixteen-slot
 * array. Slot positions come from sViewsWithIds, and fifteen of those views go to the parent
 * constructor in its parameter order. There are no layout variables or observed fields. The
 * dirty-flag cycle started by invalidateAll and finished by executeBindings only toggles
 * mDirtyFlags, and hasPendingBindings reports whether that flag is still set.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.R;

public class ActivityGoldSubmitOrderBindingImpl extends ActivityGoldSubmitOrderBinding {

    /**
     * null because no other binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids here take slots 1 to 15. Here toolbar is found through
        // the R imported from com.luck.picture.lib, and the other named ids through
        // com.melsato.drama.R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.melsato.drama.R.id.cons_address, 2);
        // Slot 3 receives imageView18 and slot 12 receives textView18; both ids are named through
        // com.melsato.drama.R.
        sViewsWithIds.put(com.melsato.drama.R.id.imageView18, 3);
        sViewsWithIds.put(2131231209, 4);
        sViewsWithIds.put(2131232915, 5);
        sViewsWithIds.put(2131232916, 6);
        sViewsWithIds.put(2131232963, 7);
        sViewsWithIds.put(2131231223, 8);
        sViewsWithIds.put(2131232564, 9);
        sViewsWithIds.put(2131232650, 10);
        sViewsWithIds.put(2131232936, 11);
        sViewsWithIds.put(com.melsato.drama.R.id.textView18, 12);
        sViewsWithIds.put(2131231059, 13);
        sViewsWithIds.put(2131232919, 14);
        sViewsWithIds.put(2131231119, 15);
    }
    /**
     * The layout root from slot 0, a LinearLayout here; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoldSubmitOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots are needed: the root plus the fifteen ids above. This count must track the
        // highest slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityGoldSubmitOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in parameter order: 2, 13, 15, 3, 4, 8, 9, 10, 12, 1, 5, 6, 14, 11, 7.
        // For example, slot 13 is cast to EditText and becomes addressInput, and slot 1 becomes
        // toolbar. A cast that disagrees with the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.melsato.drama.widget.CustomToolBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the library used on the root while matching the layout.
        this.mboundView0.setTag(null);

        // Links the root view to this binding, so the binding can be found again from that view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit is enough, because nothing in the layout is bound to data.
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
        // Any id is reported as accepted and nothing is stored, because the binding has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has no expressions to run, so it only clears the flag under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
