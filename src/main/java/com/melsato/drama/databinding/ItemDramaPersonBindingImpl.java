/*
 * Shows the artist's name in the name text view of item_drama_person and leaves the other views to
 * callers. The constructor collects the layout's views into a five-slot array, hands them to the
 * superclass by slot index and calls invalidateAll so a first pass is scheduled. setArtist,
 * reached directly or through setVariable, stores the bean, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the object lock and, if either bit
 * is set, writes the artist's name or null.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public class ItemDramaPersonBindingImpl extends ItemDramaPersonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views with no binding expression are found by id; the value is their slot in the array from
    // mapBindings, and slots 0 and 1, the root card and the name view, are not listed here.
    sViewsWithIds.put(R.id.play_video_img, 2);
    sViewsWithIds.put(R.id.guideline2, 3);
    sViewsWithIds.put(R.id.type, 4);
  }

  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ItemDramaPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: slots 0 to 4 cover the root, the name view and the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemDramaPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Only the two views mapped without an id entry, the root card and the name view, have their
    // tags cleared.
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x2 alone is enough for executeBindings' 0x3 test to
        // rewrite the name from whatever mArtist holds.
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
    // Only id 2, the same id setArtist notifies, is accepted; any other id returns false and
    // changes nothing, and a non-null value of another type fails the cast.
    if (2 == variableId) {
      setArtist((com.melsato.drama.bean.ArtistListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setArtist(@Nullable com.melsato.drama.bean.ArtistListBean Artist) {
    this.mArtist = Artist;
    synchronized(this) {
      // ORed in, so a bit from invalidateAll that executeBindings has not yet consumed is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so a field change never
    // triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a setArtist during the pass sets a fresh bit and
    // requests its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String artistName = null;
    com.melsato.drama.bean.ArtistListBean artist = mArtist;

    // Mask 0x3 covers both bits: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the
    // name is read.
    if ((dirtyFlags & 0x3L) != 0) {



        if (artist != null) {
          // read artist.name
          artistName = artist.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null artist, artistName stays null and null is passed to the adapter for the name
      // view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, artistName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): artist
      flag 1 (0x2L): null
    flag mapping end*/
}
