/*
 * Implements ItemLibraryTypeBinding by copying the bound LibraryBean's name into the name
 * TextView. The constructor maps four views and passes them to the superclass in its parameter
 * order: the root is in slot 0 and name in slot 1, while more and recycler are found through
 * sViewsWithIds. It then calls invalidateAll. setLibrary and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes a copy of those bits and clears them under the
 * lock, and if either bit was set it writes the name, or null when no bean is set, to the label.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public class ItemLibraryTypeBindingImpl extends ItemLibraryTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only more and recycler are found by id here; the constructor reads the root from slot 0
        // and the name label from slot 1, which is why mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLibraryTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLibraryTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (more, recycler, name) rather than slot order, so
        // name is read from slot 1 although it is passed last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag of the one view that receives a bound value, leaving setRootTag to tag
        // the root.
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full refresh; together with bit 0 it forms the 0x3 mask
                // tested in executeBindings, so either bit causes the name label to be written.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                // Id 2 is the variable id this class handles for library; any other id returns
                // false and changes nothing. A value that is not a LibraryBean fails the cast with
                // ClassCastException.
                setLibrary((com.melsato.drama.bean.LibraryBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLibrary(@Nullable com.melsato.drama.bean.LibraryBean Library) {
        this.mLibrary = Library;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 2 before the rebind is scheduled; the label itself
        // changes only when executeBindings runs.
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
            // The copy and the reset happen in one locked step, so a setLibrary during this pass
            // sets a fresh bit and requests its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String libraryName = null;
        // Reads the field once, so the null check and getName use the same bean even if setLibrary
        // replaces it meanwhile.
        com.melsato.drama.bean.LibraryBean library = mLibrary;

        if ((dirtyFlags & 0x3L) != 0) {

                if (library != null) {
                    // read library.name
                    libraryName = library.getName();
                }
        }
        // Worked case: after setLibrary(null) the flags are 0x1, and 0x1 & 0x3 is non-zero, so
        // setText receives null rather than being skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, libraryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): library
        flag 1 (0x2L): null
    flag mapping end*/
}
