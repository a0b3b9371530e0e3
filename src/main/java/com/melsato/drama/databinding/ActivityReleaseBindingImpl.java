/*
 * Builds ActivityReleaseBinding from an inflated activity_release tree. mapBindings gathers six
 * views: the root at slot 0 and five more found through the ids in the static block. The private
 * constructor then casts each slot into its superclass field. There are no variables or observed
 * fields, so the dirty flag only records whether a rebind is pending between invalidateAll and
 * executeBindings.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;
import com.melsato.drama.widget.CustomToolBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivityReleaseBindingImpl extends ActivityReleaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    public ActivityReleaseBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 6 slots: the root plus the five ids registered below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityReleaseBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 is the root and becomes consRoot; R.id.toolbar is registered as 1, so bindings[1]
        // is cast to CustomToolBar and becomes vCustomTitleBar.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (EditText) bindings[3], (TagFlowLayout) bindings[5], (RecyclerView) bindings[4], (TextView) bindings[2], (CustomToolBar) bindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the root's layout tag; setRootTag then attaches this binding to the root.
        this.consRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id returns true and nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // toolbar resolves through the imported R class while content_text is named through the
        // app's own R; only the int each yields matters when mapping.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131232571, 2);
        sViewsWithIds.put(com.melsato.drama.R.id.content_text, 3);
        sViewsWithIds.put(2131232564, 4);
        sViewsWithIds.put(2131231101, 5);
    }
}
