/*
 * Concrete binding for the address form layout. mapBindings walks the root view and fills an
 * Object array using the static id-to-slot table. The private constructor casts each slot to the
 * type the parent constructor expects and tags the root. The layout declares no variables, so the
 * remaining methods only track whether a rebind is pending: invalidateAll sets the flag and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it without touching
 * any view.
 */
package com.melsato.drama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.R;
import com.melsato.drama.widget.CustomToolBar;

public class ActivityAddOrUpdateAddrBindingImpl extends ActivityAddOrUpdateAddrBinding  {

    /**
     * No layouts are included, so mapBindings resolves only the ids listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indices in the bindings array. Slot 0 is reserved
        // for the root, so the indices run from 1 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.melsato.drama.R.id.cons_addr_info, 2);
        sViewsWithIds.put(com.melsato.drama.R.id.barrier, 3);
        sViewsWithIds.put(com.melsato.drama.R.id.tv_person_name_hint, 4);
        sViewsWithIds.put(com.melsato.drama.R.id.person_name_edit, 5);
        sViewsWithIds.put(com.melsato.drama.R.id.div_line1, 6);
        sViewsWithIds.put(com.melsato.drama.R.id.tv_phone_num_hint, 7);
        sViewsWithIds.put(com.melsato.drama.R.id.phone_edit, 8);
        sViewsWithIds.put(com.melsato.drama.R.id.div_line2, 9);
        sViewsWithIds.put(com.melsato.drama.R.id.tv_addr_hint, 10);
        sViewsWithIds.put(com.melsato.drama.R.id.addr_region_text, 11);
        sViewsWithIds.put(com.melsato.drama.R.id.div_line3, 12);
        sViewsWithIds.put(com.melsato.drama.R.id.tv_addr_detail_hint, 13);
        sViewsWithIds.put(com.melsato.drama.R.id.addr_detail_edit, 14);
        sViewsWithIds.put(com.melsato.drama.R.id.tv_default_addr_hint, 15);
        sViewsWithIds.put(com.melsato.drama.R.id.default_addr_switch, 16);
        sViewsWithIds.put(com.melsato.drama.R.id.tv_default_addr_tip, 17);
        sViewsWithIds.put(com.melsato.drama.R.id.btn_save_addr, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddOrUpdateAddrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 must be one more than the largest slot: btn_save_addr at slot 18 needs an array of
        // length 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAddOrUpdateAddrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because this layout observes nothing. Each index must
        // match the table: for example, barrier is slot 3, so bindings[3] goes to the Barrier
        // parameter, and phone_edit at 8 goes to phoneEdit.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (CustomToolBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 holds the root view. If that view is not a ConstraintLayout, this cast throws
        // ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be found from the
        // view later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no variables, so 0x1 is the only flag. Any nonzero value means a
                // rebind is pending.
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
        // This layout defines no variable ids. Every call reports the variable as handled, and
        // nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views. Clearing the flag under the same lock used by
        // invalidateAll makes hasPendingBindings return false until the next invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
