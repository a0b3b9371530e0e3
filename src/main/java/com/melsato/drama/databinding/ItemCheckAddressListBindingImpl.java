/*
 * Binds one address-list row, showing AddressLinkageListBean.getName() in addressText.
 * setAddressBean stores the bean, sets dirty bit 0x1, notifies observers of id 2 and requests a
 * rebind. executeBindings takes and clears the flags under the lock and writes the name when bit
 * 0x1 or the full-refresh bit 0x2 is set. Both views are located by binding tag, so no id map is
 * needed.
 */
package com.melsato.drama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCheckAddressListBindingImpl extends ItemCheckAddressListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemCheckAddressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root relative layout in 0 and the address text view in 1, both found by
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCheckAddressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags used to find the two views.
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the name step on the next pass, even with a null bean.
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
        // Only id 2 is accepted; a wrong value type fails the cast.
        if (2 == variableId) {
            setAddressBean((com.melsato.drama.bean.AddressLinkageListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressBean(@Nullable com.melsato.drama.bean.AddressLinkageListBean AddressBean) {
        this.mAddressBean = AddressBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed; the lock guards against executeBindings resetting
            // the field at the same time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Taking and clearing the flags together lets a setter call made during this pass
            // schedule a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsato.drama.bean.AddressLinkageListBean addressBean = mAddressBean;
        java.lang.String addressBeanName = null;

        // Example: a fresh row has flags 0x2 and setAddressBean makes them 0x3; 0x3 & 0x3 is
        // non-zero, so the name is read once and the flags end at 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the name stays null and null goes to setText.
                if (addressBean != null) {
                    // read addressBean.name
                    addressBeanName = addressBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressBeanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressBean
        flag 1 (0x2L): null
    flag mapping end*/
}
