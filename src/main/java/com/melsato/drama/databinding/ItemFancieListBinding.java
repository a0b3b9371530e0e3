package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsato.drama.R;
import com.melsato.drama.bean.Dlist;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the views of item_fancie_list and the dlist variable. Subclasses supply setDlist, which
 * schedules the rebind.
 */
public abstract class ItemFancieListBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView cancelAttention;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final TextView likeCount;

  /**
   * Read through getDlist. Write it only through setDlist, so the change is flagged and bound
   * texts are refreshed.
   */
  @Bindable
  public Dlist mDlist;

  /**
   * Takes fifteen views in a fixed order that the subclass casts must follow. Most are TextViews,
   * so a misordered argument still compiles but binds the wrong view.
   */
  public ItemFancieListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView content, TextView time, TextView attentionText, TextView commentText,
      ImageView moreIcon, TextView nickname, TagFlowLayout tagLayout, LinearLayout actionLayout,
      RecyclerView imageList, TextView cancelAttention, CardView cardView, TextView feedbackText,
      ImageView avatarIcon, TextView likeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.content = content;
    this.time = time;
    this.attentionText = attentionText;
    this.commentText = commentText;
    this.moreIcon = moreIcon;
    this.nickname = nickname;
    this.tagLayout = tagLayout;
    this.actionLayout = actionLayout;
    this.imageList = imageList;
    this.cancelAttention = cancelAttention;
    this.cardView = cardView;
    this.feedbackText = feedbackText;
    this.avatarIcon = avatarIcon;
    this.likeCount = likeCount;
  }

  /**
   * Null is accepted. Subclasses then bind their texts to null.
   */
  public abstract void setDlist(@Nullable Dlist dlist);

  @Nullable
  public Dlist getDlist() {
    return mDlist;
  }

  @NonNull
  public static ItemFancieListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFancieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so no parent layout params are applied.
    return ViewDataBinding.<ItemFancieListBinding>inflateInternal(inflater, R.layout.item_fancie_list, null, false, component);
  }

  @NonNull
  public static ItemFancieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFancieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is used only when attachToRoot is true.
    return ViewDataBinding.<ItemFancieListBinding>inflateInternal(inflater, R.layout.item_fancie_list, root, attachToRoot, component);
  }

  public static ItemFancieListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFancieListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_fancie_list.
    return (ItemFancieListBinding)bind(component, view, R.layout.item_fancie_list);
  }
}
