/*
 * Holds the views and the bindable comment bean for the item_fancie_comment_list layout, and
 * offers static factories that inflate that layout or attach to a view inflated from it. The
 * overloads without a component take DataBindingUtil's default component and defer to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding's inflateInternal or bind and
 * cast the result to this type. The seven view fields are set once in the constructor, while the
 * comment is stored and pushed to the views by a subclass's setComment.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.bean.CommentListBean;

public abstract class ItemFancieCommentListBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final CardView tvReportCard;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView nickname;

  /**
   * Null until a subclass assigns it in setComment; getComment returns it as stored.
   */
  @Bindable
  public CommentListBean mComment;

  /**
   * Views are assigned in parameter order, so a subclass must pass them in exactly this sequence;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ItemFancieCommentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentTitle, TextView content, ImageView moreIcon,
      TextView likeCount, CardView tvReportCard, ImageView userImg, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTitle = commentTitle;
    this.content = content;
    this.moreIcon = moreIcon;
    this.likeCount = likeCount;
    this.tvReportCard = tvReportCard;
    this.userImg = userImg;
    this.nickname = nickname;
  }

  public abstract void setComment(@Nullable CommentListBean comment);

  @Nullable
  public CommentListBean getComment() {
    return mComment;
  }

  @NonNull
  public static ItemFancieCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFancieCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, as for an item later
    // added by an adapter.
    return ViewDataBinding.<ItemFancieCommentListBinding>inflateInternal(inflater, R.layout.item_fancie_comment_list, null, false, component);
  }

  @NonNull
  public static ItemFancieCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFancieCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Given a parent, attachToRoot decides whether the new root is added to it; the layout id
    // matches the other factories.
    return ViewDataBinding.<ItemFancieCommentListBinding>inflateInternal(inflater, R.layout.item_fancie_comment_list, root, attachToRoot, component);
  }

  public static ItemFancieCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFancieCommentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for the view on the assumption that its layout is
    // item_fancie_comment_list.
    return (ItemFancieCommentListBinding)bind(component, view, R.layout.item_fancie_comment_list);
  }
}
