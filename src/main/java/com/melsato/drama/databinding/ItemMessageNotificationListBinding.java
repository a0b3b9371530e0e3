/*
 * Gives typed access to the labels and plain views of the R.layout.item_message_notification_list
 * layout, together with a bindable MessageListBean. The inflate and bind overloads that take no
 * component use DataBindingUtil.getDefaultComponent(). They forward to the overloads that hand
 * this layout id to the data binding library. The bean is assigned through the abstract
 * setMessage, whose implementation refreshes the bound labels, and read back with getMessage.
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

import com.melsato.drama.R;
import com.melsato.drama.bean.MessageListBean;

public abstract class ItemMessageNotificationListBinding extends ViewDataBinding {
  /**
   * Holds the bean read by the layout's expressions; a direct assignment skips the dirty flag and
   * rebind that setMessage performs.
   */
  @Bindable
  public MessageListBean mMessage;

  @NonNull
  public final TextView collapseMessage;

  @NonNull
  public final TextView content;

  /**
   * line and messagePoint are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View messagePoint;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Takes the views in this order; the implementation reads them from non-sequential slots of its
   * bindings array to match it.
   */
  public ItemMessageNotificationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView collapseMessage, TextView content, View line,
      View messagePoint, TextView time, TextView title, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseMessage = collapseMessage;
    this.content = content;
    this.line = line;
    this.messagePoint = messagePoint;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  @NonNull
  public static ItemMessageNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageNotificationListBinding>inflateInternal(inflater, R.layout.item_message_notification_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMessageNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ItemMessageNotificationListBinding>inflateInternal(inflater, R.layout.item_message_notification_list, null, false, component);
  }

  public static ItemMessageNotificationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageNotificationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding by this layout id, so view is expected to be the root of an
    // item_message_notification_list layout.
    return (ItemMessageNotificationListBinding)bind(component, view, R.layout.item_message_notification_list);
  }

  /**
   * Implementations store the bean and schedule a rebind that sets the title, type and content
   * labels; null is allowed.
   */
  public abstract void setMessage(@Nullable MessageListBean message);

  @Nullable
  public MessageListBean getMessage() {
    return mMessage;
  }
}
