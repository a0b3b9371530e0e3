/*
 * Covers an ad image with a blurred, darkened copy of itself, lets the user erase that copy by
 * dragging, and reports when enough has been erased. buildMask renders the current drawable into a
 * bitmap, blurs and darkens it, and keeps a canvas on it. onTouchEvent extends a path on each move
 * and strokes it onto that canvas with a clearing paint, so the image drawn by the superclass
 * shows through. onDraw layers the mask over the image and, until wiping starts, draws a hint icon
 * and two lines of text. A hint animator starts after attach and again from the handler, and the
 * first move cancels it.
 */
package com.sy.adsdk.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import com.sy.adsdk.R
import com.sy.adsdk.adx.ui.view.AdxInteractionView
import com.sy.adsdk.pkg.DensityUtil
import com.sy.adsdk.pkg.HintAnimatorListener
import com.sy.adsdk.pkg.HintUpdateListener
import com.sy.adsdk.pkg.Logger

/**
 * 擦屏广告的覆盖层
 */
public open class AdWipeOverlayView : AdRoundImageView {



    /**
     * This is null until buildMask succeeds and again after detach, and while it is null onDraw
     * draws no overlay.
     */
    public var maskBitmap: Bitmap?= null

    public var maskCanvas: Canvas?= null

    /**
     * It collects every touch from all gestures and is never reset, so the bounds measured from it
     * only grow.
     */
    public var wipePath: Path= Path()

    public var wipePaint: Paint= Paint()

    public var circleIcon: Bitmap?= null

    public var actionIcon: Bitmap?= null

    public var pathBounds: RectF= RectF()

    public var hintAnimator: ValueAnimator?= null

    public var iconX: Float  = 0.toFloat()

    public var textY: Float  = 0.toFloat()

    /**
     * It becomes true on the first move and is never set back, so after that onDraw shows only the
     * circle and the handler no longer restarts the hint.
     */
    public var wiping: Boolean  = false

    /**
     * This is the left edge of the hint icon, not its centre. onDraw sets it to half the measured
     * width while it is still zero.
     */
    public var initialX: Float  = 0.toFloat()

    public var iconRect: RectF= RectF()

    public var textPaint: TextPaint= TextPaint()

    public var titleText: String= "擦屏幕有惊喜"

    public var subtitleText: String= "跳转至详情页/第三方应用"

    public var titleSize: Int= 16

    public var subtitleSize: Int= 12

    public var titleColor: Int= Color.parseColor("#ffffff")

    public var subtitleColor: Int= Color.parseColor("#cccccc")

    public var wipeListener: WipeListener? = null

    /**
     * Once this is true, onDraw draws only the image and further moves are ignored.
     */
    public var wipeDone: Boolean= false

    public var lastX: Float  = 0.toFloat()

    public var lastY: Float  = 0.toFloat()

    public var showCircle: Boolean= false

    /**
     * When false, onDraw skips the mask entirely and moves leave the path untouched.
     */
    public var wipeEnabled: Boolean= true

    public constructor (context: Context): this(context, null)

    public constructor (context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    public constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)  {
        this.initPaints()
    }

    fun initPaints() {
        this.wipePaint.alpha = 0
        // Clear mode makes the stroked path erase mask pixels to transparency instead of painting
        // over them.
        this.wipePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        this.wipePaint.style = Paint.Style.STROKE
        this.wipePaint.strokeJoin = Paint.Join.ROUND
        this.wipePaint.strokeCap = Paint.Cap.ROUND
        // The width is 50 raw pixels and is not scaled by density.
        this.wipePaint.strokeWidth = 50.0F
        this.actionIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.syad_icon_wipe_action)
        this.circleIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.syad_icon_wipe_circle)
        this.textPaint.setTextSize(DensityUtil.sp2px(this.getContext(), 16.0F))
        this.textPaint.textAlign = Paint.Align.CENTER
    }

    /**
     * This is called from several hooks because it needs both a positive measured size and a
     * drawable, and either may arrive last. It does nothing once a mask exists.
     */
    fun buildMask() {
        if (this.maskBitmap == null) {
            val width = this.getMeasuredWidth()
            val h = this.getMeasuredHeight()
            Logger.log("width=" + width + ", h=" + h)
            if (width > 0 && h > 0) {
                val bgDrawable = this.getDrawable()
                Logger.log("drawable=" + bgDrawable)
                if ((null != bgDrawable)) {
                    val originBmp = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888)
                    val c = Canvas(originBmp)
                    bgDrawable.setBounds(0, 0, width, h)
                    bgDrawable.draw(c)
                    // The snapshot is blurred by passing 30 and true to the loader, and the mask
                    // canvas then darkens the result with a translucent fill.
                    this.maskBitmap = AdxInteractionView.ImageLoader.blurBitmap(originBmp, 30, true)
                    if (null != this.maskBitmap) {
                        this.maskCanvas = Canvas(this.maskBitmap!!)
                        this.maskCanvas!!.drawColor(Color.parseColor("#7f000000"))
                    }
                }
            }
        }
    }

    public open override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The icons are decoded again here because detach recycles and clears them.
        if (this.actionIcon == null) {
            this.actionIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.syad_icon_wipe_action)
        }
        if (this.circleIcon == null) {
            this.circleIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.syad_icon_wipe_circle)
        }
        this.buildMask()
        // Posting the start lets it run after layout, when the measured width used as the
        // animation's centre is set.
        this.post(Runnable {
            startHintAnimation(this)
        })
    }

    public open fun setCallback(cb: WipeListener?) {
        this.wipeListener = cb
    }

    public open fun setEnableWipe(enable: Boolean) {
        this.wipeEnabled = enable
        this.invalidate()
    }

    /**
     * Frees all three bitmaps and drops any pending message 100, so the handler cannot restart the
     * hint after detach.
     */
    public open override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if ((null != this.circleIcon)) {
            this.circleIcon!!.recycle()
        }

        this.circleIcon = null
        if ((null != this.maskBitmap)) {
            this.maskBitmap!!.recycle()
        }

        this.maskBitmap = null
        if ((null != this.actionIcon)) {
            this.actionIcon!!.recycle()
        }

        this.actionIcon = null
        this.hintHandler.removeMessages(100)
    }

    open fun setData(clickForwardConfig: Boolean) {
    }

    open override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        Logger.log("setImageDrawable drawable=" + drawable)
        this.buildMask()
    }

    open override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        Logger.log("setImageBitmap bm=" + bm)
        this.buildMask()
    }

    open fun setOverlayUrl(overUrl: String?) {
        AdxInteractionView.ImageLoader.loadImage(this, overUrl, 0, 0, 0, null)
    }

    public open override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Logger.log("w=" + w + ", h=" + h + ", oldw=" + oldw + ", oldh=" + oldh)
        this.buildMask()
    }

    public open override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    public open override fun onDraw(canvas: Canvas) {
        // Clipping to the inherited rounded path first gives the image and the mask the same
        // corners.
        canvas.clipPath(this.roundPath)
        super.onDraw(canvas)
        if (!this.wipeEnabled) {
        } else {
            if (this.wipeDone) {
            } else {
                if ((null != this.maskBitmap)) {
                    // The mask is drawn after the image, so only the parts erased by the path let
                    // the image show.
                    canvas.drawBitmap(this.maskBitmap!!, 0.0F, 0.0F, null as Paint?)
                    if (this.wiping) {
                        if (this.showCircle) {
                            // The circle's top-left corner sits at the last touch point, not its
                            // centre.
                            canvas.drawBitmap(this.circleIcon!!, this.lastX, this.lastY, null as Paint?)
                        }

                    } else {
                        if (this.initialX == 0.0F) {
                            this.initialX = this.getMeasuredWidth().toFloat() / 2.0F
                        }

                        this.iconX = this.initialX
                        // The icon is placed so its bottom ends 10 dp above the vertical centre.
                        // For example, with height 600, 10 dp equal to 20 px and an icon 80 px
                        // tall, the top is 300 - 20 - 80 = 200.
                        this.textY = this.getMeasuredHeight().toFloat() / 2.0F - DensityUtil.dp2px(this.getContext(), 10.0F) - this.actionIcon!!.height.toFloat()
                        this.iconRect.setEmpty()
                        this.iconRect.set(this.iconX, this.textY, this.iconX + this.actionIcon!!.width.toFloat(), this.textY + this.actionIcon!!.height.toFloat())
                        canvas.drawBitmap(this.actionIcon!!, null, this.iconRect, null as Paint?)
                        // The title sits 20 dp below the centre. The subtitle follows one title
                        // line height (descent minus ascent) plus 5 dp lower, measured at the
                        // title's text size.
                        this.textY = this.getMeasuredHeight().toFloat() / 2.0F + DensityUtil.dp2px(this.getContext(), 20.0F)
                        this.textPaint.setTextSize(DensityUtil.sp2px(this.getContext(), this.titleSize.toFloat()))
                        this.textPaint.setColor(this.titleColor)
                        canvas.drawText(this.titleText, this.getMeasuredWidth().toFloat() / 2.0F, this.textY + DensityUtil.getBaselineOffset(this.textPaint), this.textPaint)
                        val fontMetrics = this.textPaint.fontMetrics
                        this.textY += fontMetrics.descent - fontMetrics.ascent + DensityUtil.dp2px(this.getContext(), 5.0F)
                        this.textPaint.setColor(this.subtitleColor)
                        this.textPaint.setTextSize(DensityUtil.sp2px(this.getContext(), this.subtitleSize.toFloat()))
                        canvas.drawText(this.subtitleText, this.getMeasuredWidth().toFloat() / 2.0F, this.textY + DensityUtil.getBaselineOffset(this.textPaint), this.textPaint)
                    }
                }

            }
        }
    }

    /**
     * Action 0 is down, 2 is move and 1 is up. Returning true for every event keeps the rest of
     * the gesture coming to this view.
     */
    public open override fun onTouchEvent(event: MotionEvent?): Boolean {
        val curX = event!!.x
        val curY = event.y
        var newCtlX: Float
        var newCtlY: Float
        when (event.action) {
            // A down only moves the path's pen, so separate strokes are not joined by a line.
            0-> this.wipePath.moveTo(curX, curY)
            2-> if (this.wipeEnabled && !this.wipeDone) {
                this.wiping = true
                this.showCircle = true
                if (null != this.hintAnimator && this.hintAnimator!!.isRunning) {
                    this.hintAnimator!!.cancel()
                }

                this.hintAnimator = null
                // The control point is the midpoint between the previous and current touch, each
                // coordinate shifted by a random amount in [-5, 5) px.
                newCtlX = (this.lastX + curX) / 2.0F + (Math.random() * 10.0 - 5.0).toFloat()
                newCtlY = (this.lastY + curY) / 2.0F + (Math.random() * 10.0 - 5.0).toFloat()
                this.wipePath.quadTo(newCtlX, newCtlY, curX, curY)
                if ((null != this.maskCanvas)) {
                    this.maskCanvas!!.drawPath(this.wipePath, this.wipePaint)
                }

                this.pathBounds.setEmpty()
                this.wipePath.computeBounds(this.pathBounds, true)
                Logger.log("mRect=" + this.pathBounds)
                // The wipe counts as complete once the stroke bounds cover 60% of the view
                if (this.pathBounds.width() * this.pathBounds.height() >= this.getMeasuredWidth() * this.getMeasuredHeight() * 0.6) {
                    this.wipeDone = true
                    if ((null != this.wipeListener)) {
                        this.wipeListener!!.onWipeComplete()
                    }
                }

                // The hint text and icon are no longer drawn once wiping is true.
                this.invalidate()
            }

            1-> {
                this.showCircle = false
                this.invalidate()
            }
        }

        // These are saved after every action, so the next move's control point starts from the
        // previous position.
        this.lastX = event.x
        this.lastY = event.y
        return true
    }

    /**
     * Any message restarts the hint unless a wipe has begun. Returning false lets the handler's
     * own handleMessage run as well.
     */
    public var hintHandler: Handler= Handler(Looper.getMainLooper(), object: Handler.Callback {
        public override fun handleMessage(msg: Message): Boolean {
            if (!wiping) {
                startHintAnimation(this@AdWipeOverlayView)
            }

            return false
        }
    })

    public companion object {

        @JvmStatic
        public fun startHintAnimation(owner: AdWipeOverlayView) {
            // The check skips the call while an animation is running, so repeated calls do not
            // stack animators.
            if (null == owner.hintAnimator || !owner.hintAnimator!!.isRunning) {
                val centerX = (owner.getMeasuredWidth().toFloat()) / 2.0F
                // The value runs from the view's centre to 60 dp right of it over one second. Both
                // listeners receive this view.
                owner.hintAnimator = ValueAnimator.ofFloat(centerX, centerX + DensityUtil.dp2px(owner.getContext(), 60.0F))
                val watchAnimator = owner.hintAnimator
                watchAnimator!!.addUpdateListener(HintUpdateListener(owner))
                watchAnimator.addListener(HintAnimatorListener(owner))
                watchAnimator.setDuration(1000L)
                watchAnimator.start()
            }

        }
    }

    public interface WipeListener {

        public fun onWipeComplete()
    }
}
