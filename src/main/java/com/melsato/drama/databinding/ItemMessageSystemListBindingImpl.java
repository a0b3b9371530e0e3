/*
 * Fills a message row: two views take text from the bound MessageListBean, and the rest are only
 * exposed as references. mapBindings walks the root once and returns ten views by slot. Slot 0 is
 * the CardView root, slots 1 and 2 are the views bound to expressions, and slots 3 to 9 are the
 * id'd views listed in sViewsWithIds. A long of dirty bits, guarded by the instance lock, records
 * what changed: setMessageList sets 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears those bits before writing the message type and the nickname.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public class ItemMessageSystemListBindingImpl extends ItemMessageSystemListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. For example, R.id.content goes to slot
    // 8, which the constructor passes on as contentText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message_point, 3);
    sViewsWithIds.put(R.id.time, 4);
    sViewsWithIds.put(R.id.line, 5);
    sViewsWithIds.put(R.id.icon_image, 6);
    sViewsWithIds.put(R.id.operating_type, 7);
    sViewsWithIds.put(R.id.content, 8);
    sViewsWithIds.put(R.id.img, 9);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ItemMessageSystemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemMessageSystemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the tags the layout used to mark the bound views, for the root and both text views,
    // once lookup is done.
    this.mboundView0.setTag(null);
    this.messageTypeText.setTag(null);
    this.userName.setTag(null);
    setRootTag(root);
    // setRootTag links this binding to the root view. invalidateAll then replaces the all-ones
    // initial value of the field with 0x2 and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit is a change not yet pushed to the views. It stays set until executeBindings
      // clears it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the id of the bound item variable
    if (2 == variableId) {
      setMessageList((com.melsato.drama.bean.MessageListBean) variable);
    }
    else {
      // For any other id this layout has no such variable, so false tells the caller nothing was
      // set.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessageList(@Nullable com.melsato.drama.bean.MessageListBean MessageList) {
    this.mMessageList = MessageList;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false: the zero local field count passed to super means no observed field
    // exists to trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared under the same lock the setter uses. A bean set after
    // the snapshot therefore keeps its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String messageListMessageType = null;
    com.melsato.drama.bean.MessageListBean messageList = mMessageList;
    String messageListNickname = null;

    // The 0x3 mask covers both bits. After setMessageList the flags are 0x1, and 0x1 & 0x3 = 0x1,
    // so the bean is read. A null bean leaves both strings null, and both texts are then set to
    // null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (messageList != null) {
          // read messageList.messageType
          messageListMessageType = messageList.getMessageType();
          // read messageList.nickname
          messageListNickname = messageList.getNickname();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTypeText, messageListMessageType);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, messageListNickname);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): messageList
      flag 1 (0x2L): null
    flag mapping end*/
}
