/*
 * Lets an optional ClickDelegate veto each touch-down before the normal ImageView handling.
 */
package com.sy.adsdk.adx.view.click;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.sy.adsdk.pkg.ClickDelegate;

public class ClickImageView extends ImageView {
    public ClickDelegate clickDelegate;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean didTouch = true;
        // The delegate is asked once per gesture, on ACTION_DOWN; other actions skip it.
        if (this.clickDelegate != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            didTouch = this.clickDelegate.handleTouch(this, event);
        }
        if (didTouch) {
            return super.onTouchEvent(event);
        } else {
            // After a veto the delegate is dropped, so later touches behave like a plain
            // ImageView, and returning false on the down stops the rest of this gesture from
            // arriving.
            this.setClickDelegate(null);
            return false;
        }
    }

    public void setClickDelegate(ClickDelegate clickDelegate) {
        this.clickDelegate = clickDelegate;
    }

    protected ClickImageView() {
        super(null);
    }
}
