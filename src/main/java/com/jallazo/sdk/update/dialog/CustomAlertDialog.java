/*
 * Update dialog whose upgrade, cancel and install buttons and download-progress display are set up
 * through ConfigBuilder. create() builds the dialog with three buttons and stores the builder.
 * show() then fetches the real Button views into the builder and puts its own click listeners on
 * them. A ProgressReceiver is registered while the dialog is attached to a window. It takes
 * DownloadService's progress, success and fail broadcasts, updating the message and which buttons
 * are visible.
 */
package com.jallazo.sdk.update.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public class CustomAlertDialog extends AlertDialog {

    private ProgressReceiver receiver;
    private Context context;
    private ConfigBuilder builder;
    private CustomAlertDialog self = this;
    /**
     * Keeps registration and unregistration paired, since both detach and dismiss try to
     * unregister.
     */
    private boolean registered;

    public CustomAlertDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        receiver = new ProgressReceiver();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag stops a second registration when the window is attached again.
        if (receiver != null && !registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("intent_action_DOWNLOAD_PROGRESS_ACTION");
            filter.addAction("intent_action_DOWNLOAD_SUCCESS_ACTION");
            filter.addAction("intent_action_DOWNLOAD_FAIL_ACTION");
            context.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        unregisterProgressReceiver();
        super.onDetachedFromWindow();
    }

    private void unregisterProgressReceiver() {
        try {
            if (receiver != null && registered) {
                // Cleared before the call so a second pass through here does nothing; an exception
                // from unregistering is printed and swallowed.
                registered = false;
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static CustomAlertDialog getSelf(CustomAlertDialog dialog) {
        return dialog.self;
    }

    public static ConfigBuilder getBuilder(CustomAlertDialog dialog) {
        return dialog.builder;
    }

    public static void attachBuilder(CustomAlertDialog dialog, ConfigBuilder builder) {
        dialog.setBuilder(builder);
    }

    private void onUpgradeClick(View view) {
        // In forced mode both buttons hide and the message says downloading, so the user can
        // neither cancel nor start a second download; the fail broadcast shows the upgrade button
        // again.
        if (isForced()) {
            ConfigBuilder.getCancelButton(builder).setVisibility(View.GONE);
            ConfigBuilder.getUpgradeButton(builder).setVisibility(View.GONE);
            self.setMessage("正在下载中......");

        } else {
            ConfigBuilder.getCancelButton(builder).setVisibility(View.VISIBLE);
            ConfigBuilder.getUpgradeButton(builder).setVisibility(View.VISIBLE);
        }
        if (ConfigBuilder.getUpgradeCallback(builder) != null)
            ConfigBuilder.getUpgradeCallback(builder).onAction(self);
    }

    private void onCancelClick(View view) {
        // Dismissing first also unregisters the receiver, so the cancel callback runs on a closed
        // dialog.
        dismiss();
        if (ConfigBuilder.getCancelCallback(builder) != null)
            ConfigBuilder.getCancelCallback(builder).onAction(self);
    }

    private void onInstallClick(View view) {
        if (ConfigBuilder.getInstallCallback(builder) != null)
            ConfigBuilder.getInstallCallback(builder).onAction(self);
    }

    private void setBuilder(CustomAlertDialog.ConfigBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void dismiss() {
        unregisterProgressReceiver();

        super.dismiss();
    }

    /**
     * Reads the builder, so it needs create() to have attached one.
     */
    public boolean isForced() {
        return ConfigBuilder.isForced(builder);
    }

    @Override
    public void show() {
        // super.show() must run first: the dialog's Button views exist only after it is shown, and
        // the builder's button fields stay null until here.
        super.show();

        ConfigBuilder.setInstallButton(builder, self.getButton(BUTTON_NEUTRAL));

        // The install button waits hidden until a success broadcast.
        ConfigBuilder.getInstallButton(builder).setVisibility(View.GONE);
        ConfigBuilder.setUpgradeButton(builder, self.getButton(BUTTON_POSITIVE));

        ConfigBuilder.setCancelButton(builder, self.getButton(BUTTON_NEGATIVE));

        // A null or empty text hides its button, which is how a forced dialog loses its cancel
        // button.
        ConfigBuilder.getCancelButton(builder).setVisibility(TextUtils.isEmpty(ConfigBuilder.getCancelText(builder)) ? View.GONE : View.VISIBLE);
        ConfigBuilder.getUpgradeButton(builder).setVisibility(TextUtils.isEmpty(ConfigBuilder.getUpgradeText(builder)) ? View.GONE : View.VISIBLE);

        // Listeners set directly on the Button views replace AlertDialog's own, so a click no
        // longer dismisses the dialog by itself and each handler decides.
        ConfigBuilder.getUpgradeButton(builder).setOnClickListener(this::onUpgradeClick);
        ConfigBuilder.getCancelButton(builder).setOnClickListener(this::onCancelClick);
        ConfigBuilder.getInstallButton(builder).setOnClickListener(this::onInstallClick);
    }

    /**
     * Collects texts, callbacks and the forced flag before create(), and after show() also holds
     * the dialog's Button views, which the static accessors hand to the dialog and its receiver.
     */
    public static class ConfigBuilder {
        private String message;
        private String title;
        private String cancelText;
        private String upgradeText, extraText;
        private DialogCallback upgradeCallback, cancelCallback, installCallback;
        private boolean forced;
        private Activity activity;
        private Button cancelButton, upgradeButton, installButton;

        /**
         * 对话框构造器
         *
         * @param activity
         */
        public ConfigBuilder(Activity activity) {
            // The activity also resolves resource ids in the setters that take one.
            this.activity = activity;
        }

        public static boolean isForced(ConfigBuilder builder) {
            return builder.forced;
        }

        public static DialogCallback getInstallCallback(ConfigBuilder builder) {
            return builder.installCallback;
        }

        public static DialogCallback getCancelCallback(ConfigBuilder builder) {
            return builder.cancelCallback;
        }

        public static DialogCallback getUpgradeCallback(ConfigBuilder builder) {
            return builder.upgradeCallback;
        }

        public static Button getInstallButton(ConfigBuilder builder) {
            return builder.installButton;
        }

        public static Button setInstallButton(ConfigBuilder builder, Button button) {
            builder.installButton = button;
            return builder.installButton;
        }

        public static Button getUpgradeButton(ConfigBuilder builder) {
            return builder.upgradeButton;
        }

        public static Button setUpgradeButton(ConfigBuilder builder, Button button) {
            builder.upgradeButton = button;
            return builder.upgradeButton;
        }

        public static Button getCancelButton(ConfigBuilder builder) {
            return builder.cancelButton;
        }

        public static Button setCancelButton(ConfigBuilder builder, Button button) {
            builder.cancelButton = button;
            return builder.cancelButton;
        }

        public static String getCancelText(ConfigBuilder builder) {
            return builder.cancelText;
        }

        public static String getUpgradeText(ConfigBuilder builder) {
            return builder.upgradeText;
        }

        /**
         * 创建对话框
         *
         * @return
         */
        public CustomAlertDialog create() {
            CustomAlertDialog dialog = new CustomAlertDialog(activity);
            dialog.setTitle(title);//标题
            dialog.setMessage(message);//对话框信息
            // Buttons get null listeners here because show() installs its own.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, upgradeText, (DialogInterface.OnClickListener) null);
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, cancelText, (DialogInterface.OnClickListener) null);
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "安装", (DialogInterface.OnClickListener) null);
            // A forced dialog ignores outside touches and the back key.
            dialog.setCanceledOnTouchOutside(!forced);
            dialog.setCancelable(!forced);
            // Links this builder to the dialog, so later button lookups and isForced read it.
            CustomAlertDialog.attachBuilder(dialog, this);

            return dialog;
        }

        /**
         * 按钮回调
         */
        public ConfigBuilder setCancelCallback(DialogCallback callback) {
            cancelCallback = callback;
            return this;
        }

        /**
         * 设置对话框信息 (资源id)
         */
        public ConfigBuilder setMessageRes(int messageRes) {
            message = activity.getString(messageRes);
            return this;
        }

        /**
         * 设置对话框信息
         */
        public ConfigBuilder setMessage2(String message) {
            this.message = message;
            return this;
        }

        /**
         * 启用强制升级
         *
         * @return
         */
        public ConfigBuilder setForced(boolean isForced) {
            forced = isForced;
            return this;
        }

        public ConfigBuilder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public ConfigBuilder setUpgradeText(String text) {
            upgradeText = text;
            return this;
        }

        public ConfigBuilder setInstallCallback(DialogCallback callback) {
            installCallback = callback;
            return this;
        }

        public ConfigBuilder setUpgradeCallback(DialogCallback callback) {
            upgradeCallback = callback;
            return this;
        }

        public ConfigBuilder setExtraTextRes(int extraTextRes) {
            extraText = activity.getString(extraTextRes);
            return this;
        }

        public ConfigBuilder setExtraText(String extraText) {
            this.extraText = extraText;
            return this;
        }


        /**
         * 设置对话框标题 (资源id)
         */
        public ConfigBuilder setTitleRes(int titleRes) {
            title = activity.getString(titleRes);
            return this;
        }

        /**
         * 设置对话框标题
         */
        public ConfigBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

    }

    /**
     * Receives the dialog whose button was clicked.
     */
    public interface DialogCallback {
        void onAction(CustomAlertDialog dialog);
    }

    /**
     * Inner class, so each instance updates the dialog that created it.
     */
    public class ProgressReceiver extends BroadcastReceiver {
        private ProgressReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("intent_action_DOWNLOAD_PROGRESS_ACTION")) {
                float totalSize = intent.getIntExtra("DOWNLOAD_TOTAL_SIZE", 0);
                float currentSize = intent.getIntExtra("DOWNLOAD_CURRENT_SIZE", 0);
                // Floats keep the fraction: 512 of 2048 bytes gives 0.25, times 100, cast to 25,
                // where int division would give 0. DownloadService sends only positive totals.
                int progress = (int) (currentSize / totalSize * 100);
                getSelf(CustomAlertDialog.this)
                        .setMessage("正在下载中..." + progress + "%");
            } else if (intent.getAction().equals("intent_action_DOWNLOAD_SUCCESS_ACTION")) {
                getSelf(CustomAlertDialog.this)
                        .setMessage("下载成功，请点击安装");
                // Success shows the install button and leaves the upgrade and cancel buttons as
                // they were.
                ConfigBuilder.getInstallButton(getBuilder(CustomAlertDialog.this)).setVisibility(View.VISIBLE);
            } else if (intent.getAction().equals("intent_action_DOWNLOAD_FAIL_ACTION")) {
                // Failure hides install and shows upgrade for a retry; cancel comes back only when
                // the update is not forced.
                ConfigBuilder.getInstallButton(getBuilder(CustomAlertDialog.this)).setVisibility(View.GONE);
                if (isForced()) {
                    ConfigBuilder.getUpgradeButton(getBuilder(CustomAlertDialog.this)).setVisibility(View.VISIBLE);
                    ConfigBuilder.getCancelButton(getBuilder(CustomAlertDialog.this)).setVisibility(View.GONE);
                } else {
                    ConfigBuilder.getUpgradeButton(getBuilder(CustomAlertDialog.this)).setVisibility(View.VISIBLE);
                    ConfigBuilder.getCancelButton(getBuilder(CustomAlertDialog.this)).setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
