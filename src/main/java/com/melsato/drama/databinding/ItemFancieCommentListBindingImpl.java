/*
 * Writes a comment bean's nickname and content into two text views of item_fancie_comment_list.
 * The constructor gathers the layout's views into an eight-slot array and passes them to the
 * superclass by slot index. It then clears the tags of the bound views and calls invalidateAll for
 * the first pass. setComment, direct or through setVariable, stores the bean, sets dirty bit 0x1
 * and requests a rebind. executeBindings takes and clears the bits under the object lock and, when
 * any of the two is set, reads both strings once, or leaves them null if the comment is null, and
 * writes them.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public class ItemFancieCommentListBindingImpl extends ItemFancieCommentListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 3 to 7 are located by id; slots 0 to 2, the root, nickname and content views, have no
    // entry here.
    sViewsWithIds.put(R.id.comment_title, 3);
    sViewsWithIds.put(R.id.like_icon, 4);
    sViewsWithIds.put(R.id.like_count, 5);
    sViewsWithIds.put(R.id.fancier_more, 6);
    sViewsWithIds.put(R.id.more_icon, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemFancieCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count, indexes 0 to 7, matching the highest slot listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemFancieCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass fields receive views by slot index, so changing a slot number above changes which
    // field gets which view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // Tags are cleared only on the three views mapped without an id entry: content, the root
    // layout and nickname.
    this.content.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nickname.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 outright; any earlier 0x1 bit is dropped, which is harmless because 0x2
        // alone passes the 0x3 test and rebinds from mComment.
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
    // Only id 2, the id notified by setComment, is handled; other ids return false, and a non-null
    // value of another type fails the cast.
    if (2 == variableId) {
      setComment((com.melsato.drama.bean.CommentListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComment(@Nullable com.melsato.drama.bean.CommentListBean Comment) {
    this.mComment = Comment;
    synchronized(this) {
      // ORed so a pending bit from invalidateAll survives until executeBindings consumes it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count is 0, so there is nothing observable to react to and no rebind is
    // requested.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing under the same lock as the setters means a setComment during the pass
    // leaves its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String commentNickname = null;
    java.lang.String commentContent = null;
    com.melsato.drama.bean.CommentListBean comment = mComment;

    if ((dirtyFlags & 0x3L) != 0) {



        // Both getters run only for a non-null comment; otherwise both texts are written as null.
        if (comment != null) {
          // read comment.nickname
          commentNickname = comment.getNickname();
          // read comment.content
          commentContent = comment.getContent();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both views are written in one block, so a change to the comment always refreshes content
      // and nickname together.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, commentContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, commentNickname);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): comment
      flag 1 (0x2L): null
    flag mapping end*/
}
