package com.melsato.drama.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One line of notice text that scrolls sideways without end.
 */
public class MarqueeCustomView extends AppCompatTextView {

    public MarqueeCustomView(Context context) {
        this(context, null);
    }

    public MarqueeCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setContent(String content) {
        setText(content);
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
