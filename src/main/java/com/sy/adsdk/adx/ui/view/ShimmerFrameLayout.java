/*
 * Draws its children, then paints a moving shimmer over them through an owned ShimmerDrawable
 * sized to the whole view. setShimmer, called from every constructor, sets the blend mode,
 * rebuilds the drawable's ValueAnimator while keeping whether it was running, and picks the layer
 * type. The animator starts on attach when enableShimmer is set and stops on detach. It is paused
 * while the view is hidden and resumed when it becomes visible again through shouldRestart.
 */
package com.sy.adsdk.adx.ui.view;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sy.adsdk.R;
import com.sy.adsdk.pkg.ShimmerConfig;
import com.sy.adsdk.pkg.ShimmerDrawable;

public class ShimmerFrameLayout extends FrameLayout {
    /**
     * Layer paint handed to setLayerType when the configuration asks for a hardware layer.
     */
    public final Paint paint = new Paint();
    public final ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
    public boolean drawEnabled = true;
    /**
     * Set only when the view becomes hidden while the animator is running, so that becoming
     * visible again restarts it once.
     */
    public boolean shouldRestart = false;
    public boolean enableShimmer = false;

    public ShimmerFrameLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attr) {
        super(context, attr);
        initAttributes(context, attr);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        initAttributes(context, attr);
    }

    @TargetApi(21)
    public ShimmerFrameLayout(Context context, AttributeSet attr, int d, int r) {
        super(context, attr, d, r);
        initAttributes(context, attr);
    }

    public final void initAttributes(Context context, @Nullable AttributeSet attr) {
        setWillNotDraw(false);
        // Lets invalidateSelf on the drawable reach this view; verifyDrawable must accept the
        // drawable for that redraw to happen.
        shimmerDrawable.setCallback(this);
        if (attr == null) {
            setShimmer(new ShimmerConfig.DefaultBuilder().build());
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.ShimmerFrameLayout, 0, 0);
        try {
            // The colored builder is used only when shimmer_colored is present and true; in every
            // other case the default builder reads the same attributes.
            setShimmer(
                    (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_colored)
                                    && a.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_colored, false)
                            ? new ShimmerConfig.ColoredBuilder()
                            : new ShimmerConfig.DefaultBuilder())
                            .consumeAttributes(a)
                            .build());
        } finally {
            a.recycle();
        }
    }

    /**
     * 停止动画
     */
    public void stopShimmer() {
        // Cleared here, so an explicit stop is not undone when the view later becomes visible.
        shouldRestart = false;
        ValueAnimator animator = shimmerDrawable.valueAnimator;
        if (animator != null && animator.isStarted()) {
            shimmerDrawable.valueAnimator.cancel();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!drawEnabled || !enableShimmer) {
            return;
        }
        shimmerDrawable.draw(canvas);
    }

    @Nullable
    public ShimmerConfig getShimmer() {
        return shimmerDrawable.shimmer;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting here covers a view that was enabled before being attached, because
        // setEnableShimmer itself starts nothing.
        if (enableShimmer) {
            shimmerDrawable.startShimmer();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopShimmer();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int width = getWidth();
        int height = getHeight();

        shimmerDrawable.setBounds(0, 0, width, height);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (shimmerDrawable == null) return;
        if (visibility == VISIBLE) {
            if (shouldRestart) {
                shimmerDrawable.startShimmer();
                shouldRestart = false;
            }
        } else {
            // Only a running animator is paused, so a view that was never started is not started
            // on becoming visible.
            if (isShimmerStarted()) {
                stopShimmer();
                // Must come after stopShimmer, which resets shouldRestart to false.
                shouldRestart = true;
            }
        }
    }

    public ShimmerFrameLayout setShimmer(@Nullable ShimmerConfig shimmer) {
        shimmerDrawable.shimmer = shimmer;
        if (shimmer != null) {
            // DST_IN keeps the children and scales their alpha by the shimmer; SRC_IN paints the
            // shimmer only where the children have pixels.
            shimmerDrawable.shimmerPaint.setXfermode(new PorterDuffXfermode(
                    shimmerDrawable.shimmer.alphaShimmer ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));
        }
        shimmerDrawable.updateShader();
        if (shimmerDrawable.shimmer != null) {
            // 重建动画，保留原先的运行状态
            ValueAnimator animator = shimmerDrawable.valueAnimator;
            boolean started;
            if (animator != null) {
                started = animator.isStarted();
                shimmerDrawable.valueAnimator.cancel();
                shimmerDrawable.valueAnimator.removeAllUpdateListeners();
            } else {
                started = false;
            }
            ShimmerConfig config = shimmerDrawable.shimmer;
            // The value runs linearly from 0 past 1 to cover the delay: with animationDuration
            // 1000 and repeatDelay 1000 it ends at 2.0 after 2000 ms, reaching 1.0 at 1000 ms.
            shimmerDrawable.valueAnimator =
                    ValueAnimator.ofFloat(0.0F, config.repeatDelay / config.animationDuration + 1.0F);
            shimmerDrawable.valueAnimator.setInterpolator(new LinearInterpolator());
            shimmerDrawable.valueAnimator.setRepeatMode(shimmerDrawable.shimmer.repeatMode);
            shimmerDrawable.valueAnimator.setStartDelay(shimmerDrawable.shimmer.startDelay);
            shimmerDrawable.valueAnimator.setRepeatCount(shimmerDrawable.shimmer.repeatCount);
            ShimmerConfig durationConfig = shimmerDrawable.shimmer;
            shimmerDrawable.valueAnimator.setDuration(durationConfig.animationDuration + durationConfig.repeatDelay);
            shimmerDrawable.valueAnimator.addUpdateListener(shimmerDrawable.updateListener);
            if (started) {
                shimmerDrawable.valueAnimator.start();
            }
        }
        shimmerDrawable.invalidateSelf();
        // A hardware layer gives the blend mode this view's own offscreen content to combine with;
        // without clipToChildren, or with no configuration, the layer is removed.
        if (shimmer != null && shimmer.clipToChildren) {
            setLayerType(LAYER_TYPE_HARDWARE, paint);
        } else {
            setLayerType(LAYER_TYPE_NONE, null);
        }
        return this;
    }

    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        return super.verifyDrawable(who) || who == shimmerDrawable;
    }

    public boolean isShimmerStarted() {
        ValueAnimator animator = shimmerDrawable.valueAnimator;
        return animator != null && animator.isStarted();
    }

    /**
     * 设置动画
     */
    public void setEnableShimmer(boolean enable) {
        // Only stores the flag; it takes effect on the next draw and the next attach, and does not
        // start or cancel the animator.
        this.enableShimmer = enable;
    }

    /**
     * 设置静态进度的动画
     */
    public void setStaticAnimationProgress(float progress) {
        // Ignored when the value is unchanged or when both the new and current values are
        // negative, so repeated negative values cause no redraw.
        if (Float.compare(progress, shimmerDrawable.staticAnimationProgress) != 0
                && (!(progress < 0.0F) || !(shimmerDrawable.staticAnimationProgress < 0.0F))) {
            // Values above 1 are capped, so 1.7 is stored as 1.0; negative values pass through
            // unchanged.
            shimmerDrawable.staticAnimationProgress = Math.min(progress, 1.0F);
            shimmerDrawable.invalidateSelf();
        }
    }
}
