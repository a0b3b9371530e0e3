/*
 * Binds a drama news card, showing VideoListBean.getTitle() in titleText. Four views are found by
 * resource id and the root and title by binding tag, giving a six-slot array. setVideoBean stores
 * the bean, sets bit 0x1, notifies id 2 and requests a rebind. executeBindings takes and clears
 * the shared flags under the lock and writes the title when bit 0x1 or the full-refresh bit 0x2 is
 * set.
 */
package com.melsato.drama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public class ItemDramaNewsBindingImpl extends ItemDramaNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 2 to 5; slot 0 (the card root) and slot 1 (the title) are found by tag.
        sViewsWithIds.put(R.id.play_video_img, 2);
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(2131232996, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemDramaNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the title and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDramaNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes guideline, 4 coverImage, 2 playIcon, 1 titleText and 5 thumbnailImage, so
        // each id above decides which field it fills.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on the title, which was located by tag rather than by id.
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the next pass write the title even before any bean is set.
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
        // Only id 2 reaches setVideoBean; a value of another type throws ClassCastException at the
        // cast.
        if (2 == variableId) {
            setVideoBean((com.melsato.drama.bean.VideoListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoBean(@Nullable com.melsato.drama.bean.VideoListBean VideoBean) {
        this.mVideoBean = VideoBean;
        synchronized(this) {
            // Marks the bean change under the same lock that executeBindings uses to read and
            // reset the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners for property id 2 that the bean changed.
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
            // Copying and zeroing at once lets a bean set during the pass raise a new bit and
            // start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsato.drama.bean.VideoListBean videoBean = mVideoBean;
        java.lang.String videoBeanTitle = null;

        // Example: flags 0x2 from construction plus 0x1 from setVideoBean give 0x3, so the title
        // is read once; a later setVideoBean leaves 0x1, and 0x1 & 0x3 still selects this step.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the title null, and null is what setText receives.
                if (videoBean != null) {
                    // read videoBean.title
                    videoBeanTitle = videoBean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the read, so the title written is the one computed in this
            // pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoBean
        flag 1 (0x2L): null
    flag mapping end*/
}
