/*
 * Writes a Dlist bean's content and nickname into two text views of item_fancie_list. The
 * constructor fills a sixteen-slot array with the layout's views, passes them to the superclass by
 * slot index, clears the tags of the bound views and calls invalidateAll. setDlist, direct or
 * through setVariable, stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and zeroes the bits under the object lock and, if any of the two is set, reads both
 * strings once, or keeps them null for a null bean. It then writes content into the content view
 * and the nickname into likeCount.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public class ItemFancieListBindingImpl extends ItemFancieListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 3 to 15 are found by id; slots 0 to 2, the root card, likeCount and content, have no
    // entry here.
    sViewsWithIds.put(R.id.like_icon, 3);
    sViewsWithIds.put(R.id.fancier_attention, 4);
    sViewsWithIds.put(R.id.fancier_more, 5);
    sViewsWithIds.put(R.id.more_icon, 6);
    sViewsWithIds.put(R.id.tv_block_this_dynamic, 7);
    sViewsWithIds.put(R.id.cancel_attention, 8);
    sViewsWithIds.put(R.id.tv_report_feedback, 9);
    sViewsWithIds.put(R.id.image_list, 10);
    sViewsWithIds.put(R.id.tag_layout, 11);
    sViewsWithIds.put(R.id.action_layout, 12);
    sViewsWithIds.put(R.id.fancier_share, 13);
    sViewsWithIds.put(R.id.fancier_comment, 14);
    sViewsWithIds.put(R.id.fancier_like, 15);
  }

  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ItemFancieListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the array size, indexes 0 to 15, the highest slot listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemFancieListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each superclass field receives the view at the slot index shown, so renumbering a slot above
    // moves a view into a different field.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Tags are cleared only on the three views mapped without an id entry: content, the root card
    // and likeCount.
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
        // Assigned, not ORed: 0x2 alone passes the 0x3 test, so the next pass rebinds from
        // whatever mDlist holds.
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
    // Id 2 matches the id setDlist notifies; other ids return false, and a non-null value of
    // another type fails the cast.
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
      // ORed so a bit set by invalidateAll and not yet consumed is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count is 0, so this never requests a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy-and-clear under the lock lets a setDlist during the pass leave its bit for a later
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dlistNickname = null;
    java.lang.String dlistContent = null;
    com.melsato.drama.bean.Dlist dlist = mDlist;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null bean skips both getters, so both views receive null.
        if (dlist != null) {
          // read dlist.nickname
          dlistNickname = dlist.getNickname();
          // read dlist.content
          dlistContent = dlist.getContent();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, dlistContent);
      // The bean's nickname, not a count, is what this writes into the likeCount view.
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
