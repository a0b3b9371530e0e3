/*
 * Concrete binding for the horizontal video item: it maps three views, keeps the LinearLayout root
 * and a title TextView, and shows the bean's title in that TextView. setVideo and invalidateAll
 * mark bits in mDirtyFlags and request a rebind. executeBindings consumes those bits under the
 * lock and writes the title when bit 0x1 or 0x2 was set.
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

public class ItemVideoListHorizontalBindingImpl extends ItemVideoListHorizontalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 2 gets playVideoImg. Slots 0 and 1 hold the root and the title TextView.
    sViewsWithIds.put(R.id.play_video_img, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemVideoListHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 3 covers slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemVideoListHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-refresh bit is set. executeBindings masks with 0x3, so this still rewrites
        // the title.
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
    // Id 2 is the video variable, the same id notified in setVideo. Other ids return false and
    // change nothing.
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
    // Steps in order: store the bean, mark bit 0x1, notify property 2, then schedule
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
        // Taking and clearing the flags under one lock keeps a concurrent setVideo's bit for the
        // next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String videoTitle = null;
    VideoListBean video = mVideo;

    if ((dirtyFlags & 0x3L) != 0) {


                // With a null bean, videoTitle stays null and the TextView receives null text.
                if (video != null) {
                    // read video.title
                    videoTitle = video.getTitle();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs when either bit of 0x3 is set. For example, 0x2 from invalidateAll gives 0x2 & 0x3 =
      // 0x2, so the title is written.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, videoTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): video
      flag 1 (0x2L): null
    flag mapping end*/
}
