/*
 * Builds the activity_gold_shop binding by walking the inflated tree once. The walk fills a
 * sixteen-slot array whose indices come from sViewsWithIds, then hands fifteen of those views to
 * the parent constructor in parameter order. The layout has no variables and no observed fields.
 * The rebind cycle (invalidateAll, then requestRebind, then executeBindings) therefore only sets
 * and clears mDirtyFlags and writes nothing to any view. hasPendingBindings reads that same flag
 * under the same lock.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public class ActivityGoldShopBindingImpl extends ActivityGoldShopBinding {

    /**
     * null because the layout pulls in no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry ties a view id to its slot in the array mapBindings fills. Slot 0 is reserved
        // for the root, so these ids take slots 1 to 15. For example, the id put at slot 13 is
        // later cast to TextView and becomes primaryText, and the one at slot 1 becomes goldBg.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gold_bg, 1);
        // The toolbar id is read from com.luck.picture.lib.R, while gold_bg and ll_sign come from
        // com.melsato.drama.R.
        sViewsWithIds.put(com.luck.picture.lib.R.id.toolbar, 2);
        sViewsWithIds.put(2131232996, 3);
        sViewsWithIds.put(2131231123, 4);
        sViewsWithIds.put(2131231124, 5);
        sViewsWithIds.put(2131231126, 6);
        sViewsWithIds.put(2131231122, 7);
        sViewsWithIds.put(2131231125, 8);
        sViewsWithIds.put(2131232997, 9);
        sViewsWithIds.put(R.id.ll_sign, 10);
        sViewsWithIds.put(2131231127, 11);
        sViewsWithIds.put(2131232565, 12);
        sViewsWithIds.put(2131230919, 13);
        sViewsWithIds.put(2131232566, 14);
        sViewsWithIds.put(2131232582, 15);
    }
    /**
     * The layout root, taken from slot 0; it is held here only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGoldShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root plus the fifteen ids. It must stay one more than the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityGoldShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not slot order: 13, 1, 7, 4, 5, 8, 6, 11, 10, 12, 14,
        // 15, 2, 3, 9. Each cast must match the view class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.melsato.drama.widget.CustomToolBar) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the library read on the root while identifying the layout, which leaves
        // the view's tag free for app code.
        this.mboundView0.setTag(null);

        // Records this binding on the root view, so that later lookups from that view find this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, because a rebind pass and callers
        // of hasPendingBindings can touch it at different times.
        synchronized(this) {
                // Bit 0 is the only flag; with no variables there is nothing else to mark.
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
        // Returns true for any id while storing nothing, since no variable exists to receive it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
