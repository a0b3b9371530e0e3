/*
 * Binds an ExchangeListBean's title into a gift list row. The constructor maps the layout into
 * five slots and hands four views to the base class. setInformation sets dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then writes the
 * title when bit 0x1 or the catch-all bit 0x2 is set. Only titleView receives data, and the price,
 * icon and count views are left for other code to fill.
 */
package com.melsato.drama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public class ItemGiftListBindingImpl extends ItemGiftListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is absent because titleView is found by its binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(2131232415, 3);
        sViewsWithIds.put(2131230910, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGiftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, one more than the highest index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGiftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the tag-located title view have their tags cleared. The other three
        // views are located by id.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x2 replaces earlier bits and forces the title to be written on the next
                // pass.
                mDirtyFlags = 0x2L;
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
        // This layout's variable id is 1, not the 2 used by the other item bindings, and it
        // matches notifyPropertyChanged(1) below.
        if (1 == variableId) {
            setInformation((com.melsato.drama.bean.ExchangeListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInformation(@Nullable com.melsato.drama.bean.ExchangeListBean Information) {
        this.mInformation = Information;
        synchronized(this) {
            // OR keeps a pending full invalidation. For example, 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked block means bits set after this point start a
            // fresh pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsato.drama.bean.ExchangeListBean information = mInformation;
        java.lang.String informationTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves informationTitle null, so titleView is given null text.
                if (information != null) {
                    // read information.title
                    informationTitle = information.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, informationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): information
        flag 1 (0x2L): null
    flag mapping end*/
}
