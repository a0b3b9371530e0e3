/*
 * Confirmation popup with two buttons. The cancel view only dismisses it, and the con view only
 * calls OnConfirmListener.onConfirm(). The constructor inflates the layout and hands it to
 * setContentView, wires cancel through dismissView(), then stores the listener and binds confirm.
 * Show and dismiss are 500 ms fades on the popup_anima view.
 */
package com.melsato.drama.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.melsato.drama.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class DelDownloadPopup extends BasePopupWindow {
    private Context context;
    private View contentView;
    private TextView confirmButton;
    private OnConfirmListener listener;

    public DelDownloadPopup(Context context, OnConfirmListener listener) {
        super(context);
        setContentView(createContentView());
        // Cancelling closes the popup without ever reaching the listener.
        dismissView().setOnClickListener(v -> dismiss());
        this.context = context;
        this.listener = listener;
        // Binds only if createContentView() has already set contentView at this point; otherwise
        // the confirm button gets no click listener.
        bindConfirmClick();
    }

    private void bindConfirmClick() {
        if (contentView != null) {
            confirmButton = contentView.findViewById(R.id.con);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming does not dismiss the popup, so the listener must close it if that
                    // is wanted.
                    listener.onConfirm();
                }
            });
        }
    }

   public  interface OnConfirmListener {
         void onConfirm();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Fades from alpha 0 to 1 over 500 ms. onCreateDismissAnimation runs the same fade in
        // reverse.
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig().from(0.0F).to(1.0F).duration(500)).toShow();
    }


    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig().from(1.0F).to(0.0F).duration(500)).toDismiss();
    }

    @Override
    public View onCreateAnimateView() {
        // onCreateAnimateView() and dismissView() read contentView, so createContentView() must
        // have run first or they throw NullPointerException.
        return contentView.findViewById(R.id.popup_anima);
    }

    public View createContentView() {
        // Inflates with no parent and keeps the root in contentView for the later findViewById
        // calls.
        contentView  = LayoutInflater.from(getContext()).inflate(R.layout.popup_del_download, null);
        return contentView;
    }

    public View dismissView() {
        // Returns the cancel view, whose click the constructor turns into dismiss().
        return contentView.findViewById(R.id.cancel);
    }
}
