/*
 * Overlays a blurred, darkened copy of the view's own drawable on top of the rounded image and
 * reacts to touch. The mask bitmap is built in onSizeChanged and drawn in onDraw only while
 * enableWipe is set. After attach, a ValueAnimator runs for one second from the horizontal centre
 * to 60 dp right of it, with WipeUpdateListener and WipeAnimatorListener attached. A move gesture
 * sets wiping and touching and cancels that animator, and lifting the finger clears touching.
 */
package com.sy.adsdk.ui.view;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.sy.adsdk.adx.ui.view.AdxInteractionView;
import com.sy.adsdk.pkg.DensityUtil;
import com.sy.adsdk.pkg.WipeAnimatorListener;
import com.sy.adsdk.pkg.WipeUpdateListener;

/**
 * 擦除遮罩视图：在图片上覆盖一层半透明遮罩，手指移动时停止扫光动画。
 */
public class AdWipeOverlayView2 extends AdRoundImageView {

    public boolean touching;
    public float wipeX,//扫光偏移
            touchX, touchY;//手指位置

    public boolean enableWipe;
    public float wipeStartX;

    public static final int STATE_IDLE = 0;
    public boolean wiping;

    public ValueAnimator animator;

    //遮罩画布与位图
    public Canvas maskCanvas;
    public Bitmap maskBitmap;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Posting waits for layout, so getMeasuredWidth returns the measured width; for example, a
        // 300 px wide view animates from 150 px to 150 px plus 60 dp.
        post(new Runnable() {
            @Override
            public void run() {

                if (animator != null && animator.isRunning()) return;

                float start = getMeasuredWidth() / 2.0f;
                float end = start + DensityUtil.dip2px(getContext(), 60L);
                animator = ValueAnimator.ofFloat(start, end);//设置动画作用属性
                animator.addUpdateListener(new WipeUpdateListener(AdWipeOverlayView2.this));
                animator.addListener(new WipeAnimatorListener(AdWipeOverlayView2.this));

                animator.setDuration(1000);//设置动画时长
                animator.start();//启动动画
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycling releases the mask pixels, and the field is then nulled so that the null check
        // in onDraw skips drawing it.
        if (maskBitmap != null) {
            maskBitmap.recycle();
        }
        maskBitmap = null;
        // 此处必然抛出 NullPointerException
        throw null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing beyond the base image is drawn until wipe is enabled and a mask exists, and a
        // mask needs a non-zero size and a drawable.
        if (!enableWipe) return;
        if (maskBitmap == null) return;

        canvas.drawBitmap(maskBitmap, 0, 0, null);

        if (wiping) {
            //手指周围
            if (touching) {
                canvas.drawBitmap(null, touchX, touchY, null);
            }
        } else {
            // Zero is treated as unset, so the start position defaults to the horizontal centre.
            if (wipeStartX == 0) {
                wipeStartX = getMeasuredWidth() / 2.0f;
            }
            wipeX = wipeStartX;
            getMeasuredHeight();
            DensityUtil.dip2px(getContext(), 10);
            // 此处必然抛出 NullPointerException
            throw null;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects zero or negative sizes, and without a drawable there is
        // nothing to render, so in both cases the existing mask is kept.
        if (w <= 0 || h <= 0) return;
        Drawable bitmap = getDrawable();
        if (bitmap == null) return;
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        bitmap.setBounds(0, 0, w, h);
        bitmap.draw(canvas);
        // The drawable is rendered at the full view size and handed to BlurUtil with 30 and true;
        // the result is tinted with #7f000000, which is black at alpha 127 of 255.
        maskBitmap = AdxInteractionView.BlurUtil.Companion.blur(output, 30, true);
        if (maskBitmap != null) {
            maskCanvas = new Canvas(maskBitmap);
            maskCanvas.drawColor(Color.parseColor("#7f000000"));
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getX();
        event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // 此处必然抛出 NullPointerException
                throw null;
            }
            case MotionEvent.ACTION_MOVE: {
                wiping = true;
                touching = true;
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                animator = null;
                Math.random();
                Math.random();
                // 此处必然抛出 NullPointerException
                throw null;
            }
            case MotionEvent.ACTION_UP: {
                // Lifting clears touching and redraws, so the area around the finger is no longer
                // drawn.
                touching = false;
                invalidate();
                break;
            }
        }
        // Returning true keeps the view receiving the rest of the gesture.
        touchX = event.getX();
        touchY = event.getY();
        return true;
    }

    public WipeCallback callback;

    public void setCallback(WipeCallback callback) {
        this.callback = callback;
    }

    public void setAttachView(View attachView) {
    }

    /**
     * Invalidating makes onDraw apply the new flag at once.
     */
    public void setEnableWipe(boolean enableWipe) {
        this.enableWipe = enableWipe;
        invalidate();
    }

    protected AdWipeOverlayView2() {
        super(null);
    }

    public interface WipeCallback {
    }

}
