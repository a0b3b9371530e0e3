package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

/**
 * Dialog built from getLayoutId(); subclasses find their views in initView().
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setAnimationStyle(int style) {
        getWindow().setWindowAnimations(style);
    }

    /** A height of 0 wraps the content. */
    public void setWindowSize(int width, int height) {
        getWindow().setLayout(width, height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
    }
}
