package com.melsato.drama.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.melsato.drama.R;

import java.io.File;
import java.util.Locale;

/**
 * Image loading through Glide for the app's lists and for PictureSelector.
 */
public class ImageLoader implements ImageEngine {
    private static ImageLoader instance;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.ic_img_loading).error(R.mipmap.ic_img_error).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).asBitmap().load(url).placeholder(R.mipmap.ic_img_loading).error(R.mipmap.ic_img_error)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource == null) {
                            return;
                        }
                        // The preview passes both views for every remote image; only a long image
                        // goes to the long-image view, which is then shown instead of the normal one.
                        boolean isLong = longImageView != null
                                && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                        if (longImageView != null) {
                            longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                        }
                        imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                        if (isLong) {
                            longImageView.setImage(ImageSource.bitmap(resource));
                        } else {
                            imageView.setImageBitmap(resource);
                        }
                    }
                });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().placeholder(R.color.app_color_f6).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().placeholder(R.color.app_color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public void displayImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().placeholder(R.mipmap.ic_img_loading).into(imageView);
    }

    public void loadCover(Context context, String url, ImageView imageView) {
        loadCoverImage(context, url, imageView);
    }

    public void loadCoverImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().placeholder(R.mipmap.ic_img_loading).error(R.mipmap.ic_img_error).into(imageView);
    }

    public void loadImageResource(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /** Size of Glide's disk cache, e.g. "1.25MB". */
    public String getCacheSize(Context context) {
        long size = sizeOf(Glide.getPhotoCacheDir(context));
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    public void clearImageAllCache(Context context) {
        Glide glide = Glide.get(context);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
            new Thread(glide::clearDiskCache).start();
        } else {
            glide.clearDiskCache();
        }
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
