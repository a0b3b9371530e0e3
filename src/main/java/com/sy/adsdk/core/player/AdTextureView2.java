/*
 * Sizes a TextureView from its measure specs, exchanging the width and height specs when it is
 * rotated a quarter turn; a ratio of 2 passes the spec values through unchanged, and any other
 * ratio uses getDefaultSize.
 */
package com.sy.adsdk.core.player;

import android.view.TextureView;

import com.sy.adsdk.pkg.Logger;

/**
 * <p>
 * 自定义高宽比的宿主
 */
public final class AdTextureView2 extends TextureView {

    public int mVideoRatio;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Logger.log.print("onMeasure this=" + this);

        int rotation = (int) getRotation();
        if (rotation == 90 || rotation == 270) {
            int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;
        }
        // With a zero minimum, getDefaultSize returns the spec size for AT_MOST and EXACTLY, and 0
        // for UNSPECIFIED.
        int defaultWidth = getDefaultSize(0, widthMeasureSpec);
        int defaultHeight = getDefaultSize(0, heightMeasureSpec);
        int width = widthMeasureSpec;
        int height = heightMeasureSpec;

        // 比例为 2 时直接使用测量规格
        if (mVideoRatio != 2) {
            width = defaultWidth;
            height = defaultHeight;
        }

        setMeasuredDimension(width, height);
    }

    public final void setVideoRatio(int videoRatio) {
        this.mVideoRatio = videoRatio;
    }

    protected AdTextureView2() {
        super(null);
    }
}
