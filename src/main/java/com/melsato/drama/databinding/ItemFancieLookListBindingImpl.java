/*
 * Binds a VideoListBean into a row that includes an item_video_list layout as a child binding. The
 * parent watches the child as local field 0. A change reported by the child sets bit 0x1, setVideo
 * sets bit 0x2, and invalidateAll sets the catch-all bit 0x4. executeBindings passes the bean to
 * the child only when 0x2 or 0x4 is set, but always runs the child's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all cascade to the child, so the pair
 * behaves as one binding.
 */
package com.melsato.drama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melsato.drama.R;

public class ItemFancieLookListBindingImpl extends ItemFancieLookListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 is the total slot count. The include goes into the root at slot 0, with the child's
        // root in slot 1 and its layout item_video_list.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_video_list"},
            new int[] {1},
            new int[] {R.layout.item_video_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gz_view, 2);
        sViewsWithIds.put(R.id.fl, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(2131232996, 5);
        sViewsWithIds.put(2131232998, 6);
        sViewsWithIds.put(R.id.shape_vertical, 7);
        sViewsWithIds.put(R.id.looking_count, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFancieLookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, matching the highest index 8 in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFancieLookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for videoItem, the index
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.melsato.drama.databinding.ItemVideoListBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Registers videoItem as a child so its changes reach this binding through onFieldChange.
        setContainedBinding(this.videoItem);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too. Without this, its own views would keep stale content after
        // a full invalidation of the parent.
        videoItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Dirty bits in the child count as pending work here, because executeBindings is what runs
        // the child's pass.
        if (videoItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setVideo((com.melsato.drama.bean.VideoListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so any lifecycle-aware data in the child observes the same owner
        // as the parent.
        videoItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setVideo(@Nullable com.melsato.drama.bean.VideoListBean Video) {
        this.mVideo = Video;
        synchronized(this) {
            // Bit 0x2 belongs to video, so the next pass forwards the new bean to videoItem.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id returns false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoItem((com.melsato.drama.databinding.ItemVideoListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole child, sets bit 0x1. Other field ids return false.
     */
    private boolean onChangeVideoItem(com.melsato.drama.databinding.ItemVideoListBinding VideoItem, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsato.drama.bean.VideoListBean video = mVideo;

        // Mask 0x6 covers the video bit and the catch-all bit. For example, flags 0x1 alone (only
        // the child changed) skip setVideo, while 0x2 or 0x4 pass the current bean down.
        if ((dirtyFlags & 0x6L) != 0) {

                videoItem.setVideo(video);
        }
        // Runs outside the mask test, so the child gets its own binding pass on every parent pass,
        // even when the parent's bits were zero.
        executeBindingsOn(videoItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoItem
        flag 1 (0x2L): video
        flag 2 (0x4L): null
    flag mapping end*/
}
