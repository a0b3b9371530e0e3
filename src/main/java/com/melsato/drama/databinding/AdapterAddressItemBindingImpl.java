/*
 * Implements the address item binding. mapBindings fills six slots: the root container at 0, the
 * address text at 1 (neither is listed in sViewsWithIds), and the listed ids at 2 to 5. setAddress
 * marks dirty bit 0x2 and schedules a rebind, while invalidateAll uses bit 0x4. executeBindings
 * takes and clears the flags under the lock, then, if either bit is set, writes the address's
 * name, three spaces and mobile into addressText. The item view is stored but is never written
 * into any view.
 */
package com.melsato.drama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsato.drama.R;

public class AdapterAddressItemBindingImpl extends AdapterAddressItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_edt, 2);
        sViewsWithIds.put(R.id.iv_location, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_sub_title, 5);
    }

    public AdapterAddressItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the two views that are not listed in sViewsWithIds once they are held
        // in fields.
        this.container.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // variable ids: 5 is the item view, 1 is the address
        if (5 == variableId) {
            setItemView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setAddress((com.melsato.drama.bean.CollagAddressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemView(@Nullable android.view.View ItemView) {
        this.mItemView = ItemView;
    }
    @Override
    public void setAddress(@Nullable com.melsato.drama.bean.CollagAddressBean Address) {
        this.mAddress = Address;
        // The bit is set under the same lock that executeBindings uses to snapshot and clear the
        // flags, and before requestRebind, so the scheduled pass is certain to see it.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // keeps its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameAndMobile = null;
        com.melsato.drama.bean.CollagAddressBean address = mAddress;

        // The mask 0x6 covers both the address bit 0x2 and the invalidateAll bit 0x4. After
        // setAddress, 0x2 & 0x6 is nonzero, so the text is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.String addressName = null;
                java.lang.String addressMobile = null;
                // With a null address both parts stay null and string concatenation renders them
                // as "null", giving "null   null". With name A and mobile 1234 the result is "A
                // 1234".
                if (address != null) {
                    // read address.name
                    addressName = address.getName();
                    // read address.mobile
                    addressMobile = address.getMobile();
                }


                // read (address.name) + ("   ")
                nameAndMobile = (addressName) + ("   ");


                // read ((address.name) + ("   ")) + (address.mobile)
                nameAndMobile = nameAndMobile + (addressMobile);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, nameAndMobile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
