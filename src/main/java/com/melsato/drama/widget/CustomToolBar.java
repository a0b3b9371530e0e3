/*
 * Toolbar view built from an inflated layout with a left image area, a title, a right image or
 * text, and a bottom divider. XML attributes set the initial look once, during construction. After
 * that, the public setters and the exposed child fields change it. The setters treat the right
 * image and the right text as alternatives, each showing one and hiding the other.
 */
package com.melsato.drama.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsato.drama.R;

public class CustomToolBar extends RelativeLayout {

    /**
     * Public so callers can reach the children directly; each is assigned in initView and is null
     * if the layout lacks that id.
     */
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public ImageView leftImage;
    public ImageView rightImage;
    public TextView rightText;
    public TextView titleText;
    public View bottomLine;
    public RelativeLayout rootLayout;

    public CustomToolBar(Context context) {
        super(context);
        initView(context, null);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * defStyleAttr is dropped, so this path behaves exactly like the two-argument constructor.
     */
    public CustomToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * The cast truncates toward zero: 45 dp at density 2.75 is 123.75 px and comes back as 123.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout's views as children of the toolbar,
        // which the lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.widget_custom_toolbar, this);

        rootLayout = (RelativeLayout) findViewById(R.id.root);
        leftLayout = (LinearLayout) findViewById(R.id.left_layout);
        leftImage = (ImageView) findViewById(R.id.left_image);
        rightLayout = (LinearLayout) findViewById(R.id.right_layout);
        rightImage = (ImageView) findViewById(R.id.right_image);
        rightText = (TextView) findViewById(R.id.right_text);
        titleText = (TextView) findViewById(R.id.title);
        bottomLine = findViewById(R.id.bottom_line);

        parseAttributes(context, attrs);
    }


    /**
     * With no attributes, as from the one-argument constructor, nothing is applied and the
     * children keep their layout defaults. The numbers are raw positions in the
     * R.styleable.CustomToolBar array, not the generated index constants, so they must match that
     * array's order.
     */
    private void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.CustomToolBar);

            boolean hideBottomLine = typedArray.getBoolean(1, false);
            setHideBottomLine(hideBottomLine);

            // The size is read in pixels and written straight to the title's Paint rather than
            // through setTextSize, and only when a title is given.
            String title = typedArray.getString(7);
            float titleSize = typedArray.getDimension(10, spToPx(18));
            if (!TextUtils.isEmpty(title)) {
                titleText.setText(title);
                titleText.getPaint().setTextSize(titleSize);
            }
            // Gravity and colour are applied even without a title; the colour falls back to black.
            setTitleGravity(typedArray.getInt(9, Gravity.CENTER));
            int titleTextColor = typedArray.getColor(8,
                    context.getResources().getColor(R.color.black));
            setToolBarTitleColor(titleTextColor);

            String rightText = typedArray.getString(5);
            float rightSize = typedArray.getDimension(4, spToPx(16));
            // An empty right text leaves that view's visibility as the layout set it, though its
            // colour is still applied below.
            if (!TextUtils.isEmpty(rightText)) {
                this.rightText.setVisibility(VISIBLE);
                this.rightText.setText(rightText);
                this.rightText.getPaint().setTextSize(rightSize);
            }
            int rightTextColor = typedArray.getColor(6,
                    context.getResources().getColor(R.color.black));
            this.rightText.setTextColor(rightTextColor);

            Drawable lImage = typedArray.getDrawable(2);
            if (lImage != null) {
                leftLayout.setVisibility(VISIBLE);
                leftImage.setImageDrawable(lImage);
            }

            Drawable rImage = typedArray.getDrawable(3);
            if (rImage != null) {
                rightImage.setVisibility(VISIBLE);
                rightImage.setImageDrawable(rImage);
            }

            // The background is replaced only when the attribute is present.
            Drawable toolbarDrawable = typedArray.getDrawable(0);
            if (toolbarDrawable != null) {
                setBackgroundDrawable(toolbarDrawable);
            }
            // Recycled after the last read; the array must not be used past this point.
            typedArray.recycle();
        }
    }

    private float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public LinearLayout getLeftLayout() {
        return leftLayout;
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    public void setHideBottomLine(boolean hide) {
        bottomLine.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setLeftImageResource(int resource) {
        leftImage.setImageResource(resource);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    /**
     * Takes dp and converts it. rootLayout's layout params must be RelativeLayout.LayoutParams,
     * otherwise the cast throws ClassCastException.
     */
    public void setNavigationHeight(int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (rootLayout.getLayoutParams());
        layoutParams.height = dpToPx(height);
        rootLayout.setLayoutParams(layoutParams);
    }

    /**
     * Showing the image hides the right text; setRightText does the opposite.
     */
    public void setRightImageResource(int resource) {
        rightImage.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
        rightImage.setImageResource(resource);
    }

    public void setRightImgClickListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }

    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public void setRightText(String text) {
        rightImage.setVisibility(GONE);
        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
    }

    public void setRightTvClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    /**
     * An empty or null string hides the title rather than showing blank text.
     */
    public void setTitle(String strId) {
        if (!TextUtils.isEmpty(strId)) {
            titleText.setVisibility(VISIBLE);
            titleText.setText(strId);
        } else {
            titleText.setVisibility(GONE);
        }
    }

    /**
     * Ids of 0 or below hide the title; positive values go to setText as string resources.
     */
    public void setTitle(int strId) {
        if (strId >0) {
            titleText.setVisibility(VISIBLE);
            titleText.setText(strId);
        } else {
            titleText.setVisibility(GONE);
        }
    }

    public void setTitleGravity(int gravity) {
        titleText.setGravity(gravity);
    }

    public void setToolBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setToolBarTitleColor(int color) {
        titleText.setTextColor(color);
    }
}
