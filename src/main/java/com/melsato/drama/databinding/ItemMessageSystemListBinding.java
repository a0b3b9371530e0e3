/*
 * Wraps the views of the item_message_system_list layout and holds one MessageListBean for them.
 * The static factories either inflate that layout or attach to a view that was already inflated
 * from it. All of them end in the library's inflateInternal or bind, using the default binding
 * component unless one is passed. The concrete subclass passes in the view references through the
 * constructor and implements setMessageList, which stores the bean in mMessageList and schedules a
 * pass that copies bean fields into the text views.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.bean.MessageListBean;

public abstract class ItemMessageSystemListBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View messagePointView;

  @NonNull
  public final TextView operatingTypeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView messageTypeText;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  /**
   * Bean currently shown by this row. setMessageList writes it and getMessageList reads it back;
   * it stays null until a bean is set.
   */
  @Bindable
  public MessageListBean mMessageList;

  /**
   * Receives view references that the subclass has already found in the inflated tree.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  public ItemMessageSystemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, ImageView imageView, View lineView, View messagePointView,
      TextView operatingTypeText, TextView timeText, TextView messageTypeText, ImageView userImg,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.imageView = imageView;
    this.lineView = lineView;
    this.messagePointView = messagePointView;
    this.operatingTypeText = operatingTypeText;
    this.timeText = timeText;
    this.messageTypeText = messageTypeText;
    this.userImg = userImg;
    this.userName = userName;
  }

  /**
   * Implementations store the bean and ask for a rebind, so the views change on the next binding
   * pass rather than inside this call.
   */
  public abstract void setMessageList(@Nullable MessageListBean messageList);

  @Nullable
  public MessageListBean getMessageList() {
    return mMessageList;
  }

  @NonNull
  public static ItemMessageSystemListBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageSystemListBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewInGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSystemListBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return (ItemMessageSystemListBinding)ViewDataBinding.<ItemMessageSystemListBinding>inflateInternal(inflater, R.layout.item_message_system_list, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemMessageSystemListBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When attachToParent is true the root is added to parent; when it is false, parent only
    // supplies layout params.
    return (ItemMessageSystemListBinding)ViewDataBinding.<ItemMessageSystemListBinding>inflateInternal(inflater, R.layout.item_message_system_list, parent, attachToParent, bindingComponent);
  }

  public static ItemMessageSystemListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageSystemListBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must have been inflated from item_message_system_list, because bind looks up the
    // binding class by that layout id.
    return (ItemMessageSystemListBinding)bind(bindingComponent, view, R.layout.item_message_system_list);
  }
}
