/*
 * Keeps an attention-list row in step with its MyCareListBean. setCareBean stores the bean, sets
 * dirty bit 0x1, notifies observers and schedules a rebind. executeBindings then writes the bean's
 * nickname into the text view in slot 1. mDirtyFlags is shared between the setter and
 * executeBindings under this object's lock, and bit 0x2 stands for the full refresh requested by
 * invalidateAll.
 */
package com.melsato.drama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAttentionListBindingImpl extends ItemAttentionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 2 to 4; slot 0 (the root) and slot 1 (the nickname text view) are
        // not listed and are located through their binding tags instead.
        sViewsWithIds.put(2131232996, 2);
        sViewsWithIds.put(2131232349, 3);
        sViewsWithIds.put(2131230861, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemAttentionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAttentionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes nicknameText, slot 3 container and slot 2 avatarImage; the view that
        // actually shows the nickname is the private mboundView1 in slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the temporary binding tags on the views that were found by tag.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough to make executeBindings run the nickname step even when
                // no bean has been set.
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
        // Id 2 is the only accepted variable; a value that is not a MyCareListBean fails the cast
        // with ClassCastException.
        if (2 == variableId) {
            setCareBean((com.melsato.drama.bean.MyCareListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCareBean(@Nullable com.melsato.drama.bean.MyCareListBean CareBean) {
        this.mCareBean = CareBean;
        synchronized(this) {
            // Bit 0x1 records the bean change; the lock is needed because executeBindings reads
            // and resets the same field.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property id 2, the same id that setVariable routes
        // here.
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
            // Copying and clearing under the lock means a setCareBean call made during a pass sets
            // a fresh bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsato.drama.bean.MyCareListBean careBean = mCareBean;
        java.lang.String careBeanNickname = null;

        // Mask 0x3 matches either a bean change or a full refresh. Example: after construction the
        // flags are 0x2, and setCareBean makes them 0x3; one pass reads the nickname and resets
        // them to 0. A later setCareBean sets only 0x1, which still matches.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the nickname null, and that null is passed to setText.
                if (careBean != null) {
                    // read careBean.nickname
                    careBeanNickname = careBean.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask as the read above, so the value written is always the one
            // just computed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, careBeanNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): careBean
        flag 1 (0x2L): null
    flag mapping end*/
}
