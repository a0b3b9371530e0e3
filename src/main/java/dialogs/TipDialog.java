package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.melsato.drama.R;

/**
 * A message with one button; the button closes the dialog and calls the cancel listener.
 */
public class TipDialog extends Dialog {
    private OnCancelListener cancelListener;

    public TipDialog(Context context) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_tip);
        findViewById(R.id.tip_cancel).setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.tip_message)).setText(message);
    }

    public void setCancelEnabled(boolean enabled) {
        setCancelable(enabled);
    }

    public void setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
    }

    public static class OnCancelListener {
        public void onCancel() {
        }
    }
}
