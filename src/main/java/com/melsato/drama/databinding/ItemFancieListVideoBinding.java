/*
 * Abstract binding for the video list item layout. It holds final references to thirteen views of
 * that layout plus one bindable VideoListBean. It also offers static factories that inflate the
 * layout or wrap an existing view. The inflate overloads that take no component delegate to the
 * ones that pass DataBindingUtil's default component, and those end in inflateInternal with the
 * layout id. The bind overloads end by casting the base class's bind result. A concrete subclass
 * supplies setVideo and the code that copies bean values into the views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.bean.VideoListBean;

public abstract class ItemFancieListVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelAttention;

  @NonNull
  public final TextView fancierAttention;

  @NonNull
  public final ImageView fancierMore;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView hot;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView playVideoImg;

  @NonNull
  public final TextView originalName;

  @NonNull
  public final TextView blockDynamic;

  @NonNull
  public final CardView tvReportCard;

  @NonNull
  public final TextView reportFeedback;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView nickname;

  /**
   * getVideo returns this value as it stands. Only the subclass's setVideo also marks the views
   * dirty, so writing this field directly leaves the views showing old text.
   */
  @Bindable
  public VideoListBean mVideo;

  /**
   * Views arrive already cast by the subclass and are stored unchanged. The order of parameters is
   * the contract the subclass's bindings indexes must follow.
   */
  public ItemFancieListVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelAttention, TextView fancierAttention, ImageView fancierMore,
      Guideline guideline, TextView hot, ImageView imageView, ImageView playVideoImg,
      TextView originalName, TextView blockDynamic, CardView tvReportCard, TextView reportFeedback,
      ImageView userImg, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAttention = cancelAttention;
    this.fancierAttention = fancierAttention;
    this.fancierMore = fancierMore;
    this.guideline = guideline;
    this.hot = hot;
    this.imageView = imageView;
    this.playVideoImg = playVideoImg;
    this.originalName = originalName;
    this.blockDynamic = blockDynamic;
    this.tvReportCard = tvReportCard;
    this.reportFeedback = reportFeedback;
    this.userImg = userImg;
    this.nickname = nickname;
  }

  public abstract void setVideo(@Nullable VideoListBean video);

  @Nullable
  public VideoListBean getVideo() {
    return mVideo;
  }

  @NonNull
  public static ItemFancieListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is inflated without layout params from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFancieListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. A list adapter normally passes
    // false and lets the list attach the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFancieListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFancieListVideoBinding>inflateInternal(inflater, R.layout.item_fancie_list_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFancieListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a detached root view.
    return ViewDataBinding.<ItemFancieListVideoBinding>inflateInternal(inflater, R.layout.item_fancie_list_video, null, false, component);
  }

  public static ItemFancieListVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFancieListVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_fancie_list_video layout.
    return (ItemFancieListVideoBinding)bind(component, view, R.layout.item_fancie_list_video);
  }
}
