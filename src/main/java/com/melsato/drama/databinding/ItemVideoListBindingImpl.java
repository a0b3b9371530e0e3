/*
 * Concrete binding for the video list item: it maps eight views, keeps the CardView root and a
 * title TextView, and writes the bean's title and oname into two text views. setVideo and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock. If bit 0x1 (video) or 0x2 (full refresh) was set, it reads
 * both strings from the bean, or uses null when the bean is null.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.bean.VideoListBean;

public class ItemVideoListBindingImpl extends ItemVideoListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views that have ids but no expressions get fixed slots 3 through 7. Slots 0 to 2 hold the
    // root and the two text views that receive expressions.
    sViewsWithIds.put(R.id.play_video_img, 3);
    sViewsWithIds.put(R.id.guideline2, 4);
    sViewsWithIds.put(R.id.imageView, 5);
    sViewsWithIds.put(R.id.cover_image, 6);
    sViewsWithIds.put(R.id.hot, 7);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 8 covers slots 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor order, not slot order: guideline is slot 4,
    // hotText 7, imageView 5, playVideoImg 3, onameText 2 and coverImage 6.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.onameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-refresh bit. executeBindings tests the mask 0x3, so it treats this
        // bit the same as a video change.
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
    // Id 2 is the video variable, the same id that setVideo passes to notifyPropertyChanged. Any
    // other id returns false and changes nothing. A non-VideoListBean value for id 2 throws
    // ClassCastException.
    if (2 == variableId) {
      setVideo((VideoListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVideo(@Nullable VideoListBean Video) {
    // Steps in order: store the bean, mark bit 0x1, notify observers of property 2, then schedule
    // executeBindings.
    this.mVideo = Video;
    synchronized(this) {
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
        // Copying and clearing under one lock means a setVideo that arrives during this pass
        // leaves its bit set for the next pass instead of losing it.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String videoTitle = null;
    java.lang.String videoOname = null;
    // Read once into a local, so both getters use the same bean even if mVideo changes meanwhile.
    VideoListBean video = mVideo;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, videoTitle and videoOname stay null and both views receive
                // null text.
                if (video != null) {
                    // read video.title
                    videoTitle = video.getTitle();
                    // read video.oname
                    videoOname = video.getOname();
                }
    }
    // Both texts are written together when either bit of 0x3 is set. For example, dirtyFlags 0x1
    // after setVideo gives 0x1 & 0x3 = 0x1, so both views update.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, videoTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onameText, videoOname);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): video
      flag 1 (0x2L): null
    flag mapping end*/
}
