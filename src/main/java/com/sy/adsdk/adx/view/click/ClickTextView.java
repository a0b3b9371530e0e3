/*
 * Routes every touch event through an optional ClickDelegate before TextView's own handling.
 */
package com.sy.adsdk.adx.view.click;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.TextView;

import com.sy.adsdk.pkg.ClickDelegate;

public class ClickTextView extends TextView {
    public ClickDelegate clickDelegate;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean didTouch = true;
        // Unlike the touch-down-only check in the sibling click views, the delegate sees every
        // action of a gesture.
        if (this.clickDelegate != null) {
            didTouch = this.clickDelegate.handleTouch(this, event);
        }
        if (didTouch) {
            return super.onTouchEvent(event);
        } else {
            // A false answer drops only this event; the delegate stays attached for the next one.
            return false;
        }
    }

    public void setClickDelegate(ClickDelegate clickDelegate) {
        this.clickDelegate = clickDelegate;
    }

    protected ClickTextView() {
        super(null);
    }
}
