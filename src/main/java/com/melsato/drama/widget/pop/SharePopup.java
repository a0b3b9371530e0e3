/*
 * Popup with three actions. Two call WxApiHelper.shareWebpage with the stored context and a
 * different second argument, and the third copies the download_url string resource to the
 * clipboard and shows a toast. Every action dismisses the popup once it is done, and the
 * share_cancel view dismisses it directly. The constructor must inflate before it wires
 * share_cancel and the three action views. Show and dismiss are half-second alpha fades on
 * popup_anima.
 */
package com.melsato.drama.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.melsato.drama.R;
import com.melsato.drama.utils.ClipboardUtil;
import com.melsato.drama.utils.ToastUtils2;
import com.melsato.drama.wxapi.wxapi.WxApiHelper;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class SharePopup extends BasePopupWindow {
    private Context context;
    private View contentView;

    public SharePopup(Context context) {
        super(context);
        setContentView(createContentView());
        dismissView().setOnClickListener(v -> dismiss());
        this.context = context;
        // Binds only if createContentView() has already set contentView when the constructor
        // reaches this call.
        bindShareClicks();
    }

    private void bindShareClicks() {
        if (contentView != null) {
            // Each handler below does its work first and then calls dismiss(), so no option leaves
            // the popup open.
            contentView.findViewById(R.id.share_wx).setOnClickListener(view -> shareToWechat(view));
            contentView.findViewById(R.id.share_wx_circle).setOnClickListener(view -> shareToMoments(view));
            contentView.findViewById(R.id.share_url).setOnClickListener(view -> copyLink(view));
        }
    }

    private void shareToWechat(View view) {
        // shareToMoments passes 1 here and shareToWechat passes 0. Otherwise the two handlers are
        // the same.
        WxApiHelper.shareWebpage(context, 0);
        dismiss();
    }

    private void shareToMoments(View view) {
        WxApiHelper.shareWebpage(context, 1);
        dismiss();
    }

    private void copyLink(View view) {
        // The copied text is the string resource download_url, not a value computed at runtime.
        ClipboardUtil.copyText(context, context.getString(R.string.download_url));
        ToastUtils2.show("复制成功");
        dismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Fades from alpha 0 to 1 over 500 ms, and the dismiss animation reverses it.
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig().from(0.0F).to(1.0F).duration(500)).toShow();
    }


    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig().from(1.0F).to(0.0F).duration(500)).toDismiss();
    }

    @Override
    public View onCreateAnimateView() {
        // The animations target popup_anima inside contentView, so the layout must already be
        // inflated.
        return contentView.findViewById(R.id.popup_anima);
    }

    public View createContentView() {
        contentView  = LayoutInflater.from(getContext()).inflate(R.layout.popup_share, null);
        return contentView;
    }

    public View dismissView() {
        // Returns share_cancel, which the constructor wires to dismiss().
        return contentView.findViewById(R.id.share_cancel);
    }
}
