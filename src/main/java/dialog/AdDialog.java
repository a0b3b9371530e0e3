package dialog;

import android.app.Activity;
import android.app.Dialog;

import com.melsato.drama.R;

/**
 * Offers a reward ad: confirm watches it, close declines.
 */
public class AdDialog extends Dialog {
    private Listener listener;

    public AdDialog(Activity activity) {
        super(activity, R.style.alert_dialog);
        setContentView(R.layout.dialog_ad);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.ad_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        findViewById(R.id.ad_close).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.close();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void close();

        void onConfirm();
    }
}
