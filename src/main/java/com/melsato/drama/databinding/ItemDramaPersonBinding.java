/*
 * Holds the views and the bindable artist bean for the item_drama_person layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component fetch the default component from DataBindingUtil and defer to the
 * deprecated overloads. Those call ViewDataBinding's inflateInternal or bind with the layout id
 * and cast the result to this type. Storing the artist and scheduling the view update are left to
 * a subclass through the abstract setArtist.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.bean.ArtistListBean;

public abstract class ItemDramaPersonBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView playVideoImg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  /**
   * Stays null until a subclass assigns it in setArtist, and getArtist returns it as stored.
   */
  @Bindable
  public ArtistListBean mArtist;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the four views are stored as given, so
   * a subclass must pass them in this order.
   */
  public ItemDramaPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView playVideoImg, TextView name, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.playVideoImg = playVideoImg;
    this.name = name;
    this.type = type;
  }

  public abstract void setArtist(@Nullable ArtistListBean artist);

  @Nullable
  public ArtistListBean getArtist() {
    return mArtist;
  }

  @NonNull
  public static ItemDramaPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDramaPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached from any view
    // group.
    return ViewDataBinding.<ItemDramaPersonBinding>inflateInternal(inflater, R.layout.item_drama_person, null, false, component);
  }

  @NonNull
  public static ItemDramaPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDramaPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout id as the other factories, so every overload yields a binding for
    // item_drama_person.
    return ViewDataBinding.<ItemDramaPersonBinding>inflateInternal(inflater, R.layout.item_drama_person, root, attachToRoot, component);
  }

  public static ItemDramaPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDramaPersonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is item_drama_person, the id passed to bind here.
    return (ItemDramaPersonBinding)bind(component, view, R.layout.item_drama_person);
  }
}
