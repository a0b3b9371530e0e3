/*
 * RecyclerView adapter for picked media in a grid: one cell per LocalMedia, followed by an add
 * cell while there is room. Tapping the add cell calls AddClickListener. Tapping a delete badge
 * removes that item, calls RefreshListener and animates the removal. Tapping a picture cell goes
 * to the picture library's OnItemClickListener when one is set. Images load through Glide from the
 * edited or original path, and audio gets a placeholder. setData and getData share the adapter's
 * list object with callers, so changes on either side show on both.
 */
package com.melsato.drama.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;
import com.melsato.drama.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";

    /**
     * View types returned by getItemViewType; both use the same item layout, and only the binding
     * differs.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PICTURE = 2;
    private AddClickListener addClickListener;
    private RefreshListener refreshListener;

    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Limits only when the add cell appears; setData can still pass a longer list, and every item
     * is then shown.
     */
    private int maxSelectNum = 9;
    private LayoutInflater inflater;

    public GridImageAdapter(Context context, AddClickListener addClickListener,RefreshListener refreshListener) {
        this.inflater = LayoutInflater.from(context);
        this.addClickListener = addClickListener;
        this.refreshListener = refreshListener;
    }

    public GridImageAdapter(Context context,RefreshListener refreshListener) {
        this.inflater = LayoutInflater.from(context);
        this.refreshListener = refreshListener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }


    /**
     * Same removal as the delete badge but without calling RefreshListener. Later items are
     * rebound so their positions update.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && mediaList.size() > position) {
                mediaList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mediaList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the adapter's own list, so edits to it need a notify call before they show.
     */
    public List<LocalMedia> getData() {
        return mediaList == null ? new ArrayList<>() : mediaList;
    }

    /**
     * The add cell sits right after the last media item, so with 3 items it is position 3.
     */
    private boolean isAddPosition(int position) {
        int size = mediaList.size() == 0 ? 0 : mediaList.size();
        return position == size;
    }

    /**
     * With a maximum of 9, 3 items give 4 cells (3 plus the add cell), while 9 items give 9 cells
     * and no add cell.
     */
    @Override
    public int getItemCount() {
        if (mediaList.size() < maxSelectNum) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        }
        return TYPE_PICTURE;
    }

    /**
     * Reads the holder's position at click time, because earlier removals shift positions. refresh
     * runs before the notifications, and notifyItemRangeChanged rebinds from the removed position
     * onward so later cells get their new positions.
     */
    private void onDeleteClick(ViewHolder viewHolder, View v) {
        int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && mediaList.size() > position) {
            mediaList.remove(position);
            refreshListener.refresh();
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mediaList.size());
        }
    }

    /**
     * Null until set; while null, picture cells get no item click listener when they are bound.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void onItemClick(ViewHolder viewHolder, View view) {
        int positionStart = viewHolder.getAdapterPosition();
        onItemClickListener.onItemClick(view, positionStart);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ADD) {
            holder.imageView.setImageResource(R.mipmap.ic_add_photo);
            // addClickListener must be set, through the three-argument constructor or
            // setAddClickListener, before the add cell is tapped.
            holder.imageView.setOnClickListener(v -> {
                addClickListener.onAddClick();
            });
            holder.deleteView.setVisibility(View.INVISIBLE);
            holder.addPhotoView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.addPhotoView.setVisibility(View.GONE);
            holder.deleteView.setOnClickListener(v -> onDeleteClick(holder, v));
            LocalMedia media = mediaList.get(position);
            // Binding stops once the delete controls are set; the image, duration and item click
            // keep whatever the holder had.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int mimeType = media.getChooseModel();
            final String path;
            // Compression wins over cutting: a cut-only item uses the cut path, any compressed
            // item uses the compress path, and everything else uses the original.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // 原图
            Log.i(TAG, "原图地址::" + media.getPath());

            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // Size is shown in whole kilobytes, so 2560 bytes logs as 2k.
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }

            // Android Q 特有Path
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
            }

            if (media.isOriginal()) {
                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
            }

            // The duration view is shown for video. Audio forces it visible with the audio icon;
            // all other media get the video icon.
            long duration = media.getDuration();
            boolean isHasVideo = PictureMimeType.isHasVideo(media.getMimeType());
            if (isHasVideo) {
                holder.durationView.setVisibility(View.VISIBLE);
            } else {
                holder.durationView.setVisibility(View.GONE);
            }
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.picture_icon_video, 0, 0, 0);
            }

            holder.durationView.setText(DateUtils.formatDurationTime(duration));

            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // A content URI is handed to Glide as a Uri only for unedited media; cut or
                // compressed results load as a plain path string.
                Object source = PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()
                        ? Uri.parse(path) : path;
                Glide.with(holder.itemView.getContext())
                        .load(source)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imageView);

            }
            // itemView 的点击事件
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both view types; onBindViewHolder toggles the delete, add and duration
        // views.
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView durationView;
        public TextView deleteView;
        public TextView addPhotoView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteView = itemView.findViewById(R.id.iv_del);
            durationView = itemView.findViewById(R.id.tv_duration);
            addPhotoView = itemView.findViewById(R.id.add_photo);
        }
    }

    /**
     * Removes without notifying the RecyclerView. An index at or past the end is ignored, and a
     * negative one throws.
     */
    public void removeItem(int i) {
        if (mediaList != null && i < mediaList.size()) {
            mediaList.remove(i);
        }

    }

    /**
     * Keeps the caller's list itself and sends no notification, so the caller must refresh the
     * view.
     */
    public void setData(List<LocalMedia> media) {
        this.mediaList = media;
    }

    public interface AddClickListener {
        void onAddClick();
    }

    /**
     * Adds no methods, so any OnAddClickListener can be passed wherever an AddClickListener is
     * expected.
     */
    public interface OnAddClickListener extends AddClickListener {
    }

    public interface RefreshListener{
        void refresh();
    }

    public void setAddClickListener(AddClickListener addClick) {
        this.addClickListener = addClick;
    }
}
