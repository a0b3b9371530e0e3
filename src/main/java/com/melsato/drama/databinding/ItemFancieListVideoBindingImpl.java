/*
 * Fills the video list item layout from a VideoListBean. The constructor maps the inflated tree
 * into 15 slots, passes thirteen of them to the base class and keeps the root card and one id-less
 * text view for itself. Setting the bean sets dirty bit 0x1 and requests a rebind. executeBindings
 * then takes the flags under the lock and writes the bean's title, oname and nickname into three
 * text views. All reads and writes of mDirtyFlags are synchronized on the instance, and no
 * observable fields are watched.
 */
package com.melsato.drama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public class ItemFancieListVideoBindingImpl extends ItemFancieListVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indexes 4 to 14 come from view ids. Slots 0 to 3 are the root and the three text
        // views located by binding tag, and they are never listed here.
        sViewsWithIds.put(2131232996, 4);
        sViewsWithIds.put(R.id.fancier_attention, 5);
        sViewsWithIds.put(R.id.fancier_more, 6);
        sViewsWithIds.put(2131232967, 7);
        sViewsWithIds.put(R.id.tv_block_this_dynamic, 8);
        sViewsWithIds.put(R.id.cancel_attention, 9);
        sViewsWithIds.put(R.id.tv_report_feedback, 10);
        sViewsWithIds.put(R.id.play_video_img, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.hot, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * This view has no id, so no public field exists for it. It is kept privately because
     * executeBindings writes the title into it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemFancieListVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, one more than the highest index 14 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemFancieListVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the base constructor's parameter at the same position. For
        // example, index 9 feeds cancelAttention and index 1 feeds nickname.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView2 is cast before its tag is cleared, so its slot must hold a TextView or
        // construction fails with a ClassCastException.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.originalName.setTag(null);
        this.nickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the catch-all bit is left set, which the 0x3 test in executeBindings treats
                // as "rewrite every bound text".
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
        // The variable id is 2, the same id passed to notifyPropertyChanged in setVideo.
        if (2 == variableId) {
            setVideo((com.melsato.drama.bean.VideoListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.melsato.drama.bean.VideoListBean Video) {
        this.mVideo = Video;
        synchronized(this) {
            // OR keeps a full invalidation that is still pending. For example, 0x2 then setVideo
            // gives 0x3, and one pass serves both.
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
            // Copy and clear happen in one locked block, so bits set by another thread after this
            // point trigger a new rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoNickname = null;
        com.melsato.drama.bean.VideoListBean video = mVideo;
        java.lang.String videoTitle = null;
        java.lang.String videoOname = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three strings null, so each of the three text views is
                // given null text.
                if (video != null) {
                    // read Video.nickname
                    videoNickname = video.getNickname();
                    // read Video.title
                    videoTitle = video.getTitle();
                    // read Video.oname
                    videoOname = video.getOname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The three setText calls are independent, and their order has no effect on the
            // result.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, videoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalName, videoOname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, videoNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
