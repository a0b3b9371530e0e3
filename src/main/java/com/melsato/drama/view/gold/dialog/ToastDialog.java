package com.melsato.drama.view.gold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.melsato.drama.R;

/**
 * A message that closes itself after 1.5 s, then tells the listener.
 */
public class ToastDialog extends Dialog {
    private ToastDismissListener listener;

    public ToastDialog(Context context) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_toast);
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onToastDismissed();
            }
        });
    }

    public void showMessage(String message) {
        ((TextView) findViewById(R.id.toast_message)).setText(message);
    }

    public void setListener(ToastDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        getWindow().getDecorView().postDelayed(() -> {
            if (isShowing()) {
                dismiss();
            }
        }, 1500);
    }

    public interface ToastDismissListener {
        void onToastDismissed();
    }
}
