/*
 * Shows images in ImageViews through an AQuery instance bound to the context given at
 * construction, either by loading a URL or by setting a ready Bitmap. A null view, or an empty URL
 * or a null bitmap, makes the call do nothing.
 */
package com.qq.e.union.adapter.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.androidquery.AQuery;

public class AdapterImageLoader implements IImageLoader {

    private final AQuery imageQuery;

    public AdapterImageLoader(Context context) {
        imageQuery = new AQuery(context);
    }

    @Override
    public void displayImage(ImageView imageView, String url) {
        if (imageView != null && !TextUtils.isEmpty(url)) {
            // AQuery's flags here turn memory caching off and file caching on, with 0 for target
            // width and fallback resource.
            imageQuery.id(imageView).image(url, false, true, 0, 0);
        }
    }

    @Override
    public void displayImage(ImageView imageView, Bitmap bitmap) {
        if (imageView != null && bitmap != null) {
            imageQuery.id(imageView).image(bitmap);
        }
    }
}
