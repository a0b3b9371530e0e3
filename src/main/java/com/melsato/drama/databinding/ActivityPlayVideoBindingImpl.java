/*
 * Fills the view fields of ActivityPlayVideoBinding by walking an inflated activity_play_video
 * tree once and casting each view it finds out of a numbered slot. The static block maps view ids
 * to slots, slot 0 holds the root, and the private constructor hands the slots to the superclass
 * in its parameter order. There are no variables or observed fields, so the update cycle only
 * tracks a dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.melsato.drama.R;

public class ActivityPlayVideoBindingImpl extends ActivityPlayVideoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table read by mapBindings; the static block fills it at class load, before any
     * constructor runs.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Nonzero means a rebind is pending; every method that touches it holds this object's lock.
     */
    private long mDirtyFlags;

    public ActivityPlayVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 18 slots: the root at 0 plus the 17 registered ids, so the highest index used is 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityPlayVideoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot numbers must agree with the static block: guideline10 is registered as 17 and read
        // from bindings[17]. A view of another type at a slot throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[12], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[10], (FrameLayout) bindings[8], (FrameLayout) bindings[11], (Guideline) bindings[17], (Guideline) bindings[1], (Guideline) bindings[2], (Guideline) bindings[3], (Guideline) bindings[4], (Guideline) bindings[14], (Guideline) bindings[15], (Guideline) bindings[16], (TextView) bindings[13], (SuperPlayerView) bindings[5]);
        // Every bit is marked dirty until invalidateAll below replaces it with the single flag
        // this class uses.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clearing the root's tag removes the layout marker used during mapping; setRootTag then
        // stores this binding on the root so the view leads back to it.
        this.mboundView0.setTag(null);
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
        // No variables exist here, so any id returns true and nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is copied into views; clearing the flag is what makes hasPendingBindings
            // return false afterward.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(R.id.guideline3, 1);
        sViewsWithIds.put(R.id.guideline4, 2);
        sViewsWithIds.put(R.id.guideline5, 3);
        sViewsWithIds.put(R.id.guideline6, 4);
        sViewsWithIds.put(2131232709, 5);
        sViewsWithIds.put(2131230891, 6);
        sViewsWithIds.put(R.id.cons_ad_content_pause, 7);
        sViewsWithIds.put(2131231106, 8);
        sViewsWithIds.put(2131230972, 9);
        sViewsWithIds.put(2131230988, 10);
        sViewsWithIds.put(2131231107, 11);
        sViewsWithIds.put(2131230973, 12);
        sViewsWithIds.put(2131232534, 13);
        sViewsWithIds.put(R.id.guideline7, 14);
        sViewsWithIds.put(R.id.guideline8, 15);
        sViewsWithIds.put(R.id.guideline9, 16);
        sViewsWithIds.put(R.id.guideline10, 17);
    }
}
