/*
 * Gives typed access to the more label, the recycler list and the name label of the
 * R.layout.item_library_type layout, plus a bindable LibraryBean that feeds the layout's
 * expressions. Instances come from the static inflate and bind overloads. Those without a
 * component argument substitute DataBindingUtil.getDefaultComponent() and delegate to the ones
 * that pass R.layout.item_library_type to the data binding library. Callers set the bean through
 * the abstract setLibrary, and getLibrary returns the last value stored.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsato.drama.R;
import com.melsato.drama.bean.LibraryBean;

public abstract class ItemLibraryTypeBinding extends ViewDataBinding {
  /**
   * Read through getLibrary and written by the implementation's setLibrary; assigning the public
   * field directly sets no dirty flag and requests no rebind.
   */
  @Bindable
  public LibraryBean mLibrary;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView name;

  public ItemLibraryTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView more, RecyclerView recycler, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
    this.recycler = recycler;
    this.name = name;
  }

  @NonNull
  public static ItemLibraryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLibraryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLibraryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLibraryTypeBinding>inflateInternal(inflater, R.layout.item_library_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLibraryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ItemLibraryTypeBinding>inflateInternal(inflater, R.layout.item_library_type, null, false, component);
  }

  public static ItemLibraryTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLibraryTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding by this layout id, so view is expected to be the root of an
    // item_library_type layout.
    return (ItemLibraryTypeBinding)bind(component, view, R.layout.item_library_type);
  }

  /**
   * Implementations store the bean and request a rebind so that the name label is refreshed; null
   * is allowed.
   */
  public abstract void setLibrary(@Nullable LibraryBean library);

  @Nullable
  public LibraryBean getLibrary() {
    return mLibrary;
  }
}
