/*
 * Draws a looping swipe-up hint: a hand bitmap slides from the bottom of the view to the top over
 * a strip background, driven by a ValueAnimator that writes slideOffset and invalidates. When a
 * run ends, the strip is hidden at once and the hand 150 ms later, and a delayed handler message
 * restarts the run 500 ms after the end. Attaching posts the first start and recreates the
 * handler; detaching cancels a running animator, sets detached and drops the handler reference.
 */
package com.sy.adsdk.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sy.adsdk.R;
import com.sy.adsdk.pkg.DensityUtil;

/**
 * 上滑手势引导动画
 */
public class AdSlideUpAnimView extends View {

    public Bitmap sideBgBitmap, handBitmap;        //图片资源

    // 绘制矩形 记录图片在画布上的位置
    public RectF bounds = new RectF();

    public Paint handPaint, sideBgPaint;
    public float handX = 0f, sideWidth = 0f;
    public float slideOffset;

    public AdSlideUpAnimView(Context context) {
        this(context, null);
    }

    public AdSlideUpAnimView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdSlideUpAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    //动画
    public ValueAnimator animator = null;

    public final void init(Context context) {
        setWillNotDraw(false);

        // Both bitmaps are scaled to fixed dp sizes (hand 35×35 dp, strip 28×55 dp), and onMeasure
        // and onDraw take all geometry from these scaled sizes.
        handBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.syad_icon_slide_hand);
        handBitmap = Bitmap.createScaledBitmap(handBitmap, (int) DensityUtil.dp2px(35), (int) DensityUtil.dp2px(35), true);
        sideBgBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.syad_icon_side_bg);
        sideBgBitmap = Bitmap.createScaledBitmap(sideBgBitmap, (int) DensityUtil.dp2px(28), (int) DensityUtil.dp2px(55), true);

        handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sideBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The hand sits 10 dp from the left edge, and the strip is drawn 28 dp wide with 2 dp of
        // top padding.
        handX = DensityUtil.dp2px(10);
        sideWidth = DensityUtil.dp2px(28);
        topPadding = DensityUtil.dp2px(2);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        // The handler is nulled on detach, so a reattached view needs a new one for the restart
        // message to be delivered.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    startAnimation();
                    return false;
                }
            });
        }
        // Posting defers the start until after layout, so getMeasuredHeight in startAnimation
        // reads the measured value; an invisible view skips this first run.
        post(new Runnable() {
            @Override
            public void run() {
                if (getVisibility() == View.VISIBLE) {
                    startAnimation();
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null && animator.isStarted() && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
        detached = true;
        handler = null;
    }

    public float topPadding = 0;
    public boolean detached = false;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //矩形清空
        bounds.setEmpty();
        // The strip spans from 2 dp below the hand's top down to the view height minus one hand
        // height (90 − 35 = 55 dp), so it shrinks as the hand rises.
        float sideHeight = getMeasuredHeight() - handBitmap.getHeight();
        bounds.set(0, topPadding + slideOffset, sideWidth, sideHeight);

        //背景
        canvas.drawBitmap(sideBgBitmap, null, bounds, sideBgPaint);

        //矩形清空
        bounds.setEmpty();
        bounds.set(handX, slideOffset, handX + handBitmap.getWidth(), slideOffset + handBitmap.getHeight());
        //手
        canvas.drawBitmap(handBitmap, null, bounds, handPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the hand width plus half the strip width (35 + 14 = 49 dp), and height is the
        // two heights stacked (35 + 55 = 90 dp); the incoming specs are ignored.
        float width = handBitmap.getWidth() + sideBgBitmap.getWidth() / 2.0f;
        float height = handBitmap.getHeight() + sideBgBitmap.getHeight();
        setMeasuredDimension((int) width, (int) height);
    }

    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            startAnimation();
            return false;
        }
    });

    //开始动画
    public void startAnimation() {
        // The guard keeps repeated starts, from the posted run and from the handler message, from
        // stacking animators while one is running.
        if (animator != null && animator.isRunning()) return;

        // The end value equals the strip height: with the 90 dp measured height it is 55 dp, so
        // the hand animates from y = 55 dp up to 0.
        float end = getMeasuredHeight() - handBitmap.getHeight();

        // Alpha is restored here because the previous run's end left both paints transparent.
        sideBgPaint.setAlpha(255);
        handPaint.setAlpha(255);

        animator = ValueAnimator.ofFloat(end, 0f);//设置动画作用属性
        animator.setDuration(1400);//设置动画时长
        //为动画添加值改变监听
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                slideOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        //添加动画监听
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once detached is set, the end listener stops here without hiding anything or
                // rescheduling.
                if (detached) return;
                sideBgPaint.setAlpha(0);
                invalidate();

                // The handler callback ignores what and simply calls startAnimation, giving a 500
                // ms pause between runs; the hand disappears 150 ms into that pause.
                Message message = Message.obtain();
                message.what = 100;
                if (AdSlideUpAnimView.this.handler != null) {
                    AdSlideUpAnimView.this.handler.sendMessageDelayed(message, 500);
                    AdSlideUpAnimView.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handPaint.setAlpha(0);
                            invalidate();
                        }
                    }, 150);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }
        });
        animator.start();//启动动画
    }


}
