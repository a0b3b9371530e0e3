/*
 * Implements ItemLikeOrHistoryListBinding by binding the VideoListBean's title into the subtitle
 * label; the other eight views are only exposed to callers. The constructor maps ten views into an
 * array and passes them to the superclass before calling invalidateAll. Slot 0 holds the CardView
 * root, slot 1 the subtitle, and the other views are found through sViewsWithIds. setVideo and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings takes
 * and clears those bits, then writes the title, or null when no bean is set.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public class ItemLikeOrHistoryListBindingImpl extends ItemLikeOrHistoryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 come from these ids; slot 0 is the root, and slot 1, which the constructor
        // reads as subtitle, is not listed, so mapBindings is asked for 10 slots.
        sViewsWithIds.put(R.id.play_video_img, 2);
        sViewsWithIds.put(R.id.textView7, 3);
        sViewsWithIds.put(R.id.his_or_like_like, 4);
        sViewsWithIds.put(R.id.his_or_like_download, 5);
        sViewsWithIds.put(R.id.iv_download, 6);
        sViewsWithIds.put(R.id.tv_download_state, 7);
        sViewsWithIds.put(R.id.tv_download_progress, 8);
        sViewsWithIds.put(R.id.his_or_like_del, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemLikeOrHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLikeOrHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass's parameter order, so the slots are read out of order:
        // for example hisOrLikeDel comes from slot 9 and subtitle from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the subtitle's tag as well as the root's, because it is the one view that
        // receives a bound value.
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full-refresh bit; the 0x3 test in executeBindings still
                // matches it, so the subtitle is rewritten.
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
                // Variable id 2 is the video slot, and other ids return false. An object that is
                // not a VideoListBean throws ClassCastException at the cast.
                setVideo((com.melsato.drama.bean.VideoListBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.melsato.drama.bean.VideoListBean Video) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // bean.
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 2 to listeners at once, while the subtitle itself is updated later by
        // executeBindings.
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
            // Copying and clearing the flags in one locked step means a setVideo made during
            // binding sets a new bit and requests its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoTitle = null;
        com.melsato.drama.bean.VideoListBean video = mVideo;

        // Worked case: setVideo(v) leaves the flags at 0x1, and 0x1 & 0x3 = 0x1, so the title is
        // read; after invalidateAll the flags are 0x2, and 0x2 & 0x3 is also non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                if (video != null) {
                    // read video.title
                    videoTitle = video.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null video, videoTitle stays null and is still passed to setText, so the
            // update is not skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, videoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
