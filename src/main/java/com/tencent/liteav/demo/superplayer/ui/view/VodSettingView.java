/*
 * Builds a player settings popup with three top-level options (listen/watch mode, timed close,
 * cycle mode) and a detail panel, mLayLeft, that shows the choices of whichever option was last
 * tapped. Tapping a new top-level option resets the others' highlighting, shows only its own
 * choice list, and animates the panel open. Tapping the same option again closes or reopens the
 * panel. Choices tapped in the panel update their highlighting and are reported through Callback.
 * The public setLeft… methods let the owner apply a state without any callback. Time-close and
 * cycle choice views are tagged with numbers by position, and one listener dispatches on those
 * tags.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;

public class VodSettingView extends RelativeLayout {
    /**
     * View id of the last top-level option tapped, compared in onClick to tell a repeat tap
     * (toggle the panel) from a switch to another option.
     */
    private int         mCurrentClickFId;
    private int         mCurrentClickSId;
    private LinearLayout mLayLeft;
    private TextView    mTvListenerLookTypeLstener;
    private TextView    mTvLookTypeLook;
    private TextView    mTvTimeClose;
    private TextView    mTvCycleType;

    private LinearLayout mLeft_ll_listener_look_type;
    private TextView    mTv_listener_type;
    private TextView    mTv_look_type;

    private LinearLayout mLeft_ll_time_close;

    private LinearLayout mLeft_ll_cycle_type;

    private Context     mContext;

    /**
     * Running close animation, kept so leftViewOpen can cancel it before its end listener hides
     * the panel.
     */
    private ObjectAnimator mCloseAnimator;

    public interface Callback {
        void onListenerLookTypeClick(SuperPlayerDef.ListenerLookState state);

        void onTimeCloseClick(SuperPlayerDef.TimeCloseState state);

        void onCycleTypeClick(SuperPlayerDef.CycleState state);
    }

    private Callback callback;

    /**
     * Hides all three choice lists. onClick then makes only the tapped option's list visible.
     */
    private void hideLeft(){
        mLeft_ll_listener_look_type.setVisibility(GONE);
        mLeft_ll_time_close.setVisibility(GONE);
        mLeft_ll_cycle_type.setVisibility(GONE);

    }

    public VodSettingView(Context context) {
        super(context);
        initView(context);
    }

    public VodSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VodSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the popup and wires the listeners. The time-close children get tags 0–4 and the
     * cycle children get 1000–1002, so onClickOther can tell the two lists apart by tag alone.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.superplayer_vod_setting_popup_view, this);
        mLayLeft = (LinearLayout) findViewById(R.id.lay_left);
        mTvListenerLookTypeLstener = (TextView) findViewById(R.id.tv_listener_look_type_listener);
        mTvLookTypeLook = (TextView) findViewById(R.id.tv_look_type_look);
        mTvTimeClose = (TextView) findViewById(R.id.tv_time_close);
        mTvCycleType = (TextView) findViewById(R.id.tv_cycle_type);
        mTvTimeClose.setOnClickListener(onClick);
        mTvCycleType.setOnClickListener(onClick);
        findViewById(R.id.lay_listener_look_type).setOnClickListener(onClick);
        mLeft_ll_listener_look_type = (LinearLayout) findViewById(R.id.left_ll_listener_look_type);
        mTv_listener_type = (TextView) findViewById(R.id.tv_listener_type);
        mTv_look_type = (TextView) findViewById(R.id.tv_look_type);

        mTv_listener_type.setOnClickListener(leftOnClick);
        mTv_look_type.setOnClickListener(leftOnClick);

        mLeft_ll_time_close = (LinearLayout) findViewById(R.id.left_ll_time_close);
        String[] titles = {"播完当前", "自定义", "15分钟", "30分钟", "60分钟"};
        setSubViews(mLeft_ll_time_close, titles, 0);

        mLeft_ll_cycle_type = (LinearLayout) findViewById(R.id.left_ll_cycle_type);
        String[] titles2 = {"自动连播", "单集循环", "播完当前"};
        setSubViews(mLeft_ll_cycle_type, titles2, 1000);

    }

    /**
     * Each child must be a TextView, and the layout must not have more children than titles or
     * titles[i] throws. Child position i gets tag i + baseTag and the title at the same position.
     */
    private void setSubViews(LinearLayout layout, String[] titles, int baseTag) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView tv = (TextView) layout.getChildAt(i);
            tv.setTag(i + baseTag);
            tv.setText(titles[i]);
            tv.setOnClickListener(onClickOther);
        }
    }

    /**
     * Maps a time-close state to its child position, in the same order as the titles in initView.
     * Any other state, such as TIME_NO, yields -1.
     */
    private int getViewTimeIndex(SuperPlayerDef.TimeCloseState state) {
        int index = -1;
        switch (state) {
            case TIME_CURRENT:
                index = 0;
                break;
            case TIME_CUSTOM:
                index = 1;
                break;
            case TIME_15:
                index = 2;
                break;
            case TIME_30:
                index = 3;
                break;
            case TIME_60:
                index = 4;
                break;
        }
        return index;
    }

    /**
     * Maps a cycle state to its child position in the cycle list. Unlisted states yield -1.
     */
    private int getViewCyclerIndex(SuperPlayerDef.CycleState state) {
        int index = -1;
        switch (state) {
            case CYCLE_CONTI:
                index = 0;
                break;
            case CYCLER_ONE:
                index = 1;
                break;
            case CYCLER_CURRENT:
                index = 2;
                break;
        }
        return index;
    }

    /**
     * 播放模式
     *
     * @param state
     */
    public void setLeftListenerLookView(SuperPlayerDef.ListenerLookState state) {
        // Highlights the chosen choice in the panel and shows only the matching top-level label.
        // Any state other than these two changes nothing.
        if (state == SuperPlayerDef.ListenerLookState.LISTENER_STATE) {
            mTv_listener_type.setSelected(true);
            mTv_listener_type.setTextColor(mContext.getResources().getColor(R.color.superplayer_white));
            mTv_look_type.setSelected(false);
            mTv_look_type.setTextColor(mContext.getResources().getColor(R.color.superplayer_B1B1B1));
            mTvListenerLookTypeLstener.setVisibility(VISIBLE);
            mTvLookTypeLook.setVisibility(GONE);
        } else if (state == SuperPlayerDef.ListenerLookState.LOOK_STATE) {
            mTv_listener_type.setSelected(false);
            mTv_listener_type.setTextColor(mContext.getResources().getColor(R.color.superplayer_B1B1B1));
            mTv_look_type.setSelected(true);
            mTv_look_type.setTextColor(mContext.getResources().getColor(R.color.superplayer_white));
            mTvListenerLookTypeLstener.setVisibility(GONE);
            mTvLookTypeLook.setVisibility(VISIBLE);
        }
    }

    /**
     * Applied from outside with isUI false, so no callback fires. It still toggles: if the state's
     * item is already selected, this deselects it.
     */
    public void setLeftTimeCloseView(SuperPlayerDef.TimeCloseState timeCloseState) {
        setLeftTimeViewStatus(timeCloseState, false);
    }

    /**
     * 循环模式
     *
     * @param state
     */
    public void setLeftCycleTypeView(SuperPlayerDef.CycleState state) {
        setLeftCycleViewStatus(state, false);
    }

    /**
     * Tapping the selected item deselects it and reports TIME_NO. Tapping another item selects it
     * and reports its state. Callbacks fire only when isUI is true, that is, for user taps. An
     * unmapped state returns early.
     */
    private void setLeftTimeViewStatus(SuperPlayerDef.TimeCloseState state, boolean isUI) {
        int index = getViewTimeIndex(state);
        if (index < 0) {
            return;
        }
        TextView tv = (TextView) mLeft_ll_time_close.getChildAt(index);
        if (tv.isSelected()) {
            tv.setSelected(false);
            tv.setTextColor(mContext.getResources().getColor(R.color.superplayer_B1B1B1));
            if (isUI) {
                if (callback != null) {
                    callback.onTimeCloseClick(SuperPlayerDef.TimeCloseState.TIME_NO);
                }
            }
        } else {
            tv.setSelected(true);
            tv.setTextColor(mContext.getResources().getColor(R.color.superplayer_white));
            if (isUI) {
                if (callback != null) {
                    callback.onTimeCloseClick(state);
                }
            }
        }
        // Clears every other child, so at most one time-close choice stays highlighted.
        for (int i = 0; i < mLeft_ll_time_close.getChildCount(); i++) {
            TextView xx = (TextView) mLeft_ll_time_close.getChildAt(i);
            if (xx.getTag() != tv.getTag()) {
                xx.setTextColor(mContext.getResources().getColor(R.color.superplayer_B1B1B1));
                xx.setSelected(false);
            }
        }
    }

    /**
     * Unlike time close, there is no toggle: all children are cleared and the chosen one is always
     * selected. Its text is copied onto the top-level cycle label so the current mode shows
     * without opening the panel.
     */
    private void setLeftCycleViewStatus(SuperPlayerDef.CycleState state, boolean isUI) {
        int index = getViewCyclerIndex(state);
        if (index < 0) {
            return;
        }
        for (int i = 0; i < mLeft_ll_cycle_type.getChildCount(); i++) {
            TextView xx = (TextView) mLeft_ll_cycle_type.getChildAt(i);
            xx.setTextColor(mContext.getResources().getColor(R.color.superplayer_B1B1B1));
            xx.setSelected(false);
        }
        TextView tv = (TextView) mLeft_ll_cycle_type.getChildAt(index);
        tv.setSelected(true);
        tv.setTextColor(mContext.getResources().getColor(R.color.superplayer_white));
        mTvCycleType.setText(tv.getText().toString());
        if (isUI) {
            if (callback != null) {
                callback.onCycleTypeClick(state);
            }
        }
    }

    //点击三大分类选项调用
    private OnClickListener onClick = new OnClickListener() {
        // Runs for the three top-level options only. Panel choices use leftOnClick and
        // onClickOther.
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // A repeat tap on the same option toggles the panel, using its visibility to decide
            // whether to close or reopen it.
            if (mCurrentClickFId == id) {
                if (mLayLeft.getVisibility() == VISIBLE) {
                    leftViewClose();
                } else {
                    mLayLeft.setVisibility(VISIBLE);
                    leftViewOpen();
                }
            } else {
                // A different option resets all top-level highlighting and hides every choice list
                // before showing the one for this option.
                normalState();
                hideLeft();
                if (id == R.id.lay_listener_look_type) {
                    // Both listen and watch labels are highlighted because only one of them is
                    // visible at a time, per setLeftListenerLookView.
                    mTvListenerLookTypeLstener.setSelected(true);//设置听视频
                    mTvListenerLookTypeLstener.setTextColor(mContext.getResources().getColor(R.color.superplayer_white));
                    mTvLookTypeLook.setSelected(true);
                    mTvLookTypeLook.setTextColor(mContext.getResources().getColor(R.color.superplayer_white));
                    mLeft_ll_listener_look_type.setVisibility(VISIBLE);
                } else if (id == R.id.tv_time_close) {
                    mTvTimeClose.setSelected(true);
                    mTvTimeClose.setTextColor(mContext.getResources().getColor(R.color.superplayer_white));
                    mLeft_ll_time_close.setVisibility(VISIBLE);
                } else if (id == R.id.tv_cycle_type) {
                    mTvCycleType.setSelected(true);
                    mTvCycleType.setTextColor(mContext.getResources().getColor(R.color.superplayer_white));
                    mLeft_ll_cycle_type.setVisibility(VISIBLE);
                }
                // Remembering the id makes the next tap on this option a toggle rather than a
                // switch.
                mCurrentClickFId = id;
                mLayLeft.setVisibility(VISIBLE);
                leftViewOpen();
            }
        }
    };


    //点击左边听/看模式选项调用
    private OnClickListener leftOnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Updates the panel first, then notifies the callback if one is set.
            int id = v.getId();
            if (id == R.id.tv_listener_type) {
                setLeftListenerLookView(SuperPlayerDef.ListenerLookState.LISTENER_STATE);
                if (callback != null)
                    callback.onListenerLookTypeClick(SuperPlayerDef.ListenerLookState.LISTENER_STATE);
            } else if (id == R.id.tv_look_type) {
                setLeftListenerLookView(SuperPlayerDef.ListenerLookState.LOOK_STATE);
                if (callback != null)
                    callback.onListenerLookTypeClick(SuperPlayerDef.ListenerLookState.LOOK_STATE);
            }
        }
    };

    //点击左边定时关闭和循环模式选项调用
    private OnClickListener onClickOther = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is always set in setSubViews, so the cast is valid for views wired here.
            // Tags 0–4 choose a time-close state.
            int id = (int) v.getTag();
            if (id == 0) {
                setLeftTimeViewStatus(SuperPlayerDef.TimeCloseState.TIME_CURRENT, true);
            } else if (id == 1) {
                setLeftTimeViewStatus(SuperPlayerDef.TimeCloseState.TIME_CUSTOM, true);
            } else if (id == 2) {
                setLeftTimeViewStatus(SuperPlayerDef.TimeCloseState.TIME_15, true);
            } else if (id == 3) {
                setLeftTimeViewStatus(SuperPlayerDef.TimeCloseState.TIME_30, true);
            } else if (id == 4) {
                setLeftTimeViewStatus(SuperPlayerDef.TimeCloseState.TIME_60, true);
            }

            // Tags 1000–1002 choose a cycle state. The ranges don't overlap, so at most one of the
            // two chains acts.
            if (id == 1000) {
                setLeftCycleViewStatus(SuperPlayerDef.CycleState.CYCLE_CONTI, true);
            } else if (id == 1001) {
                setLeftCycleViewStatus(SuperPlayerDef.CycleState.CYCLER_ONE, true);
            } else if (id == 1002) {
                setLeftCycleViewStatus(SuperPlayerDef.CycleState.CYCLER_CURRENT, true);
            }
        }
    };

    //其他选项置为默认
    private void normalState() {
        // Puts all four top-level labels back to unselected and grey before onClick highlights the
        // tapped one.
        mTvListenerLookTypeLstener.setSelected(false);
        mTvLookTypeLook.setSelected(false);
        mTvTimeClose.setSelected(false);
        mTvCycleType.setSelected(false);
        mTvListenerLookTypeLstener.setTextColor(mContext.getResources().getColor(R.color.superplayer_B1B1B1));
        mTvLookTypeLook.setTextColor(mContext.getResources().getColor(R.color.superplayer_B1B1B1));
        mTvTimeClose.setTextColor(mContext.getResources().getColor(R.color.superplayer_B1B1B1));
        mTvCycleType.setTextColor(mContext.getResources().getColor(R.color.superplayer_B1B1B1));
    }


    public void setSubViewVisible(int visible) {
        // Changes panel visibility directly, with no animation, and leaves mCurrentClickFId as it
        // is.
        mLayLeft.setVisibility(visible);
    }


    /**
     * 显示左边详细设置部分动画
     */
    private void leftViewOpen() {
        // A pending close would set the panel to GONE when it ends. Removing its listeners and
        // cancelling it stops that from hiding the panel just reopened.
        if (mCloseAnimator != null) {
            mCloseAnimator.removeAllListeners();
            mCloseAnimator.cancel();
            mCloseAnimator = null;
        }
        // Alpha is set to 0 before posting so the panel doesn't flash at full size before the
        // animation starts.
        mLayLeft.setAlpha(0);
        // Posted so the panel has been measured and measuredWidth is the real width rather than 0.
        mLayLeft.post(new Runnable() {
            @Override
            public void run() {
                int measuredWidth = mLayLeft.getMeasuredWidth();
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator alpha = ObjectAnimator.ofFloat(mLayLeft, "alpha", 0, 1);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(mLayLeft, "ScaleX", 0, 1);
                mLayLeft.setPivotY(0);
                // With the pivot at the top right corner, the panel grows out from its right edge.
                // Scale takes 200 ms and fade-in takes 300 ms, run together.
                mLayLeft.setPivotX(measuredWidth);
                scaleX.setDuration(200);
                alpha.setDuration(300);
                animatorSet.play(scaleX).with(alpha);
                animatorSet.start();
            }
        });

    }


    /**
     * 关闭左边详细设置部分动画
     */
    private void leftViewClose() {
        // Close only scales the panel down to 0 from its right edge. It doesn't fade it, and
        // leftViewOpen resets alpha on the next open.
        int measuredWidth = mLayLeft.getMeasuredWidth();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mLayLeft, "ScaleX", 1, 0);
        mLayLeft.setPivotY(0);
        mLayLeft.setPivotX(measuredWidth);
        scaleX.setDuration(200);
        // Stored so a later leftViewOpen can cancel this animation before it ends.
        mCloseAnimator = scaleX;
        scaleX.start();
        scaleX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When the animation ends the panel is set to GONE, so onClick's visibility check
                // sees it as closed.
                mLayLeft.setVisibility(GONE);
                animation.removeAllListeners();
            }
        });
    }

    /**
     * May be null, since every callback call is null-checked.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
