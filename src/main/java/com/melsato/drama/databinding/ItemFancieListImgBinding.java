/*
 * Holds seventeen views of the item_fancie_list_img layout and the bindable Dlist bean, and offers
 * static factories that inflate that layout or attach to a view from it. Besides the text and
 * action views, the fields include an avatar image, a like icon, a report card, a tag flow layout
 * and a ConstraintLayout. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those hand the layout id to ViewDataBinding's
 * inflateInternal or bind and cast the result. The views are fixed in the constructor, and the
 * bean is stored and applied by a subclass's setDlist.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.bean.Dlist;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ItemFancieListImgBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelAttention;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView fancierAttention;

  @NonNull
  public final TextView fancierComment;

  @NonNull
  public final TextView fancierLike;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView fancierShare;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView tvBlockThisDynamic;

  @NonNull
  public final CardView tvReportCard;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeIcon;

  /**
   * Null until a subclass assigns it in setDlist; getDlist returns it as stored.
   */
  @Bindable
  public Dlist mDlist;

  /**
   * The seventeen views are stored in parameter order, so a subclass must pass them in exactly
   * this sequence; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ItemFancieListImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelAttention, TextView content, TextView fancierAttention, TextView fancierComment, TextView fancierLike,
      ImageView moreIcon, TextView fancierShare, TagFlowLayout tagLayout, ImageView avatarIcon,
      ConstraintLayout rootLayout, LinearLayout actionLayout, TextView tvBlockThisDynamic,
      CardView tvReportCard, TextView feedbackText, ImageView userImg, TextView likeCount,
      ImageView likeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAttention = cancelAttention;
    this.content = content;
    this.fancierAttention = fancierAttention;
    this.fancierComment = fancierComment;
    this.fancierLike = fancierLike;
    this.moreIcon = moreIcon;
    this.fancierShare = fancierShare;
    this.tagLayout = tagLayout;
    this.avatarIcon = avatarIcon;
    this.rootLayout = rootLayout;
    this.actionLayout = actionLayout;
    this.tvBlockThisDynamic = tvBlockThisDynamic;
    this.tvReportCard = tvReportCard;
    this.feedbackText = feedbackText;
    this.userImg = userImg;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
  }

  /**
   * A subclass is expected to store the bean and schedule the view refresh.
   */
  public abstract void setDlist(@Nullable Dlist dlist);

  @Nullable
  public Dlist getDlist() {
    return mDlist;
  }

  @NonNull
  public static ItemFancieListImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFancieListImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached from any
    // view group.
    return ViewDataBinding.<ItemFancieListImgBinding>inflateInternal(inflater, R.layout.item_fancie_list_img, null, false, component);
  }

  @NonNull
  public static ItemFancieListImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFancieListImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Given a parent, attachToRoot decides whether the root is added to it, and the layout id
    // matches the other factories.
    return ViewDataBinding.<ItemFancieListImgBinding>inflateInternal(inflater, R.layout.item_fancie_list_img, root, attachToRoot, component);
  }

  public static ItemFancieListImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFancieListImgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding for the view on the assumption that its layout is item_fancie_list_img.
    return (ItemFancieListImgBinding)bind(component, view, R.layout.item_fancie_list_img);
  }
}
