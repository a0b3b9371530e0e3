/*
 * Shows the name of the bound OperasTypeBeanList in the item_more_type layout. mapBindings returns
 * four views by slot. Slot 0 is the CardView root and slot 1 is the text view that receives the
 * name. Slots 2 and 3 are the id'd views handed to the base class as iconImage and nameText.
 * setOperasType sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots and
 * clears the bits under the instance lock, then writes the name.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public class ItemMoreTypeBindingImpl extends ItemMoreTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // R.id.img fills slot 2 and R.id.classics fills slot 3, matching the constructor's casts to
    // ImageView and TextView.
    sViewsWithIds.put(R.id.img, 2);
    sViewsWithIds.put(R.id.classics, 3);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemMoreTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemMoreTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // The name is written into mboundView1, not nameText. Its lookup tag is cleared in the same
    // way as the root's.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x2, so the first pass binds the current value.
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
      setOperasType((com.melsato.drama.bean.OperasTypeBeanList) variable);
    }
    else {
      // false tells the caller that this layout has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOperasType(@Nullable com.melsato.drama.bean.OperasTypeBeanList OperasType) {
    this.mOperasType = OperasType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is zero, so no observed field exists; this always returns false.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen under the setter's lock, so a value set afterwards keeps its 0x1
    // bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String operasTypeName = null;
    com.melsato.drama.bean.OperasTypeBeanList operasType = mOperasType;

    // The block runs when bit 0x1 or 0x2 is set. With a null operasType the name stays null and
    // the text is cleared.
    if ((dirtyFlags & 0x3L) != 0) {



        if (operasType != null) {
          // read operasType.name
          operasTypeName = operasType.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, operasTypeName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): operasType
      flag 1 (0x2L): null
    flag mapping end*/
}
