/*
 * Puts a MyCareListBean's nickname into the item_play_video_together_look_small_list layout.
 * mapBindings yields five slots: 0 is the ConstraintLayout root, 1 is the privately held nickname
 * text view, and 2 to 4 are the id'd views from sViewsWithIds. Changes are recorded as dirty bits
 * under the instance lock: setCareItem sets 0x1 and invalidateAll sets 0x2. executeBindings
 * consumes the bits and then writes the nickname.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public class ItemPlayVideoTogetherLookSmallListBindingImpl extends ItemPlayVideoTogetherLookSmallListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The same ids and slots as in the full-size list: fl to 2, imageView2 to 3, icon_image to 4.
    // This matches the casts in the constructor.
    sViewsWithIds.put(R.id.fl, 2);
    sViewsWithIds.put(R.id.imageView2, 3);
    sViewsWithIds.put(R.id.icon_image, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemPlayVideoTogetherLookSmallListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemPlayVideoTogetherLookSmallListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 1 holds the expression-bound nickname view. Clearing its tag frees the tag once the
    // view has been found.
    this.nicknameText = (android.widget.TextView) bindings[1];
    this.nicknameText.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones field value with 0x2 and schedules the first pass, so the views
    // reflect the initial null item.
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
      setCareItem((com.melsato.drama.bean.MyCareListBean) variable);
    }
    else {
      // false signals that no variable with this id exists in the layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCareItem(@Nullable com.melsato.drama.bean.MyCareListBean CareItem) {
    this.mCareItem = CareItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports the change of variable 2 to property-change listeners before the rebind is queued.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this always returns false and never forces a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear share the setter's lock, so a setCareItem that lands afterwards leaves
    // its 0x1 bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String careItemNickname = null;
    com.melsato.drama.bean.MyCareListBean careItem = mCareItem;

    // After setCareItem the flags are 0x1, and 0x1 & 0x3 = 0x1, so the nickname is read. If
    // careItem is null, careItemNickname stays null and the text view is cleared.
    if ((dirtyFlags & 0x3L) != 0) {



        if (careItem != null) {
          // read careItem.nickname
          careItemNickname = careItem.getNickname();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, careItemNickname);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final android.widget.TextView nicknameText;
  /* flag mapping
      flag 0 (0x1L): careItem
      flag 1 (0x2L): null
    flag mapping end*/
}
