/*
 * A View whose touch handling defers entirely to the standard View behavior.
 */
package com.sy.adsdk.adx.view.click;

import android.view.MotionEvent;
import android.view.View;

public class ClickBlockView extends View {
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    protected ClickBlockView() {
        super(null);
    }
}
