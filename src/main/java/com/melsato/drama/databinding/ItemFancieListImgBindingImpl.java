/*
 * Binds one Dlist record onto a card layout whose views are held in 18 slots. The public
 * constructor maps the inflated view tree into those slots. The private constructor passes the
 * slots to the base class and then marks everything dirty. setDlist sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the instance lock,
 * then writes the record's content and nickname into two text views. mDirtyFlags is the only state
 * shared between the setter, invalidateAll and the binding pass, and every access to it is
 * synchronized on this object.
 */
package com.melsato.drama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public class ItemFancieListImgBindingImpl extends ItemFancieListImgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array. Slot 0 is the root,
        // and slots 1 and 2 are not listed here; those two views are found through their binding
        // tags instead of an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232996, 3);
        sViewsWithIds.put(R.id.fancier_attention, 4);
        sViewsWithIds.put(R.id.fancier_more, 5);
        sViewsWithIds.put(2131232967, 6);
        sViewsWithIds.put(R.id.tv_block_this_dynamic, 7);
        sViewsWithIds.put(R.id.cancel_attention, 8);
        sViewsWithIds.put(R.id.tv_report_feedback, 9);
        sViewsWithIds.put(R.id.imgCons, 10);
        sViewsWithIds.put(R.id.img, 11);
        sViewsWithIds.put(R.id.videoImg, 12);
        sViewsWithIds.put(2131231101, 13);
        sViewsWithIds.put(2131232348, 14);
        sViewsWithIds.put(R.id.fancier_share, 15);
        sViewsWithIds.put(R.id.fancier_comment, 16);
        sViewsWithIds.put(R.id.fancier_like, 17);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemFancieListImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the number of slots, one more than the highest index 17 put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemFancieListImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always answers false. Each bindings index must line up with the base
        // constructor's parameter in the same position, or the cast puts the wrong view into a
        // field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            );
        // The three views whose tags are cleared are the root and the two views found by tag in
        // slots 1 and 2.
        this.content.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.likeCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag, and it replaces any older bits. executeBindings
                // tests the mask 0x3, so this bit alone is enough to rewrite both text views even
                // when no Dlist was ever set.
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
        // Only variable id 2 is accepted. Any other id returns false, so a caller looping over
        // layouts can tell that this binding did not take the value.
        if (2 == variableId) {
            setDlist((com.melsato.drama.bean.Dlist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDlist(@Nullable com.melsato.drama.bean.Dlist Dlist) {
        this.mDlist = Dlist;
        synchronized(this) {
            // OR keeps a pending full invalidation (0x2) instead of overwriting it. For example,
            // 0x2 | 0x1 gives 0x3, and both bits are still seen by the next pass.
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
            // Flags are copied and zeroed in one locked step. A setter call that lands during the
            // pass sets fresh bits and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dlistNickname = null;
        java.lang.String dlistContent = null;
        com.melsato.drama.bean.Dlist dlist = mDlist;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dlist both strings stay null and the two text views are given null
                // text. Set a non-null record if the views should keep visible text.
                if (dlist != null) {
                    // read dlist.nickname
                    dlistNickname = dlist.getNickname();
                    // read dlist.content
                    dlistContent = dlist.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, dlistContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, dlistNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dlist
        flag 1 (0x2L): null
    flag mapping end*/
}
