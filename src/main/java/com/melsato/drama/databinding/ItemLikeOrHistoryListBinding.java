/*
 * Gives typed access to the views of the R.layout.item_like_or_history_list layout, which include
 * image, text and layout views for a video item, together with a bindable VideoListBean. The
 * inflate and bind overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 * They forward to the overloads that pass this layout id to the data binding library. Callers
 * assign the bean through the abstract setVideo, which the implementation uses to refresh the
 * subtitle, and getVideo returns the current value.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;
import com.melsato.drama.bean.VideoListBean;

public abstract class ItemLikeOrHistoryListBinding extends ViewDataBinding {
  /**
   * Holds the bean that the layout's expressions read; it should be written through setVideo,
   * because a direct assignment schedules no rebind.
   */
  @Bindable
  public VideoListBean mVideo;

  @NonNull
  public final ImageView hisOrLikeDel;

  @NonNull
  public final LinearLayout hisOrLikeDownload;

  @NonNull
  public final ImageView hisOrLikeLike;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView playVideoImg;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvDownloadState;

  /**
   * Stores the nine views as final fields; the implementation supplies them from its mapped
   * bindings array in exactly this parameter order.
   */
  public ItemLikeOrHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView hisOrLikeDel, LinearLayout hisOrLikeDownload,
      ImageView hisOrLikeLike, ImageView ivDownload, ImageView playVideoImg, TextView subtitle,
      TextView textView7, TextView tvDownloadProgress, TextView tvDownloadState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hisOrLikeDel = hisOrLikeDel;
    this.hisOrLikeDownload = hisOrLikeDownload;
    this.hisOrLikeLike = hisOrLikeLike;
    this.ivDownload = ivDownload;
    this.playVideoImg = playVideoImg;
    this.subtitle = subtitle;
    this.textView7 = textView7;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvDownloadState = tvDownloadState;
  }

  @NonNull
  public static ItemLikeOrHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLikeOrHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikeOrHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLikeOrHistoryListBinding>inflateInternal(inflater, R.layout.item_like_or_history_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLikeOrHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ItemLikeOrHistoryListBinding>inflateInternal(inflater, R.layout.item_like_or_history_list, null, false, component);
  }

  public static ItemLikeOrHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLikeOrHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding by this layout id, so view is expected to be the root of an
    // item_like_or_history_list layout.
    return (ItemLikeOrHistoryListBinding)bind(component, view, R.layout.item_like_or_history_list);
  }

  /**
   * Implementations store the bean, mark it dirty and request a rebind; null is allowed.
   */
  public abstract void setVideo(@Nullable VideoListBean video);

  @Nullable
  public VideoListBean getVideo() {
    return mVideo;
  }
}
