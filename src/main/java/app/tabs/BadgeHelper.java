/*
 * Turns a MsgView into a badge inside a RelativeLayout, either as a fixed-size square or as a dot
 * or count label scaled by screen density. Both methods return quietly on a null view and reuse
 * the view's existing layout params, so the badge must already be attached to a RelativeLayout
 * parent.
 */
package app.tabs;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class BadgeHelper {
    public static void setBadgeSize(MsgView badge, int size) {
        if (badge == null) {
            return;
        }
        // The cast needs the badge to sit in a RelativeLayout; params from any other parent type
        // would fail the cast.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badge.getLayoutParams();
        params.width = size;
        params.height = size;
        badge.setLayoutParams(params);
    }

    /**
     * @param msgView 角标控件
     * @param number  number<=0 时只显示圆点,不显示文本
     */
    public static void showBadge(MsgView msgView, int number) {
        if (msgView == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        DisplayMetrics metrics = msgView.getResources().getDisplayMetrics();
        msgView.setVisibility(View.VISIBLE);
        if (number <= 0) {
            // 显示圆点
            msgView.setStrokeWidth(0);
            msgView.setText("");
            // The dot is 5dp square; at density 2.0 that is 10 px, and the int cast drops any
            // fraction, so density 1.5 gives 7 px.
            params.width = (int) (5 * metrics.density);
            params.height = (int) (5 * metrics.density);
            msgView.setLayoutParams(params);
        } else {
            params.height = (int) (18 * metrics.density);
            // One digit fits an 18dp square, so width equals height and the badge stays round.
            if (number > 0 && number < 10) { //初始化大小为18dp
                params.width = (int) (18 * metrics.density);
                msgView.setText(number + "");
            } else if (number > 9 && number < 100) {
                // For 10 to 99 the width wraps the text, and 6dp side padding keeps two digits off
                // the rounded edges.
                params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * metrics.density), 0, (int) (6 * metrics.density), 0);
                msgView.setText(number + "");
            } else {
                //大于两位数，显示99+
                params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                // Any count of 100 or more gets the same wrapped width and padding but shows the
                // fixed text "99+".
                msgView.setPadding((int) (6 * metrics.density), 0, (int) (6 * metrics.density), 0);
                msgView.setText("99+");
            }
            msgView.setLayoutParams(params);
        }
    }
}
