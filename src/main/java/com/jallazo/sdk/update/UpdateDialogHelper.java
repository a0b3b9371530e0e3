/*
 * Shows the update prompt when stored UpdateData names a newer version, and wires its buttons to
 * the download flow. The upgrade button starts DownloadService with auto-install and copies the
 * URL to the clipboard. The install button, shown once the download succeeds, opens the installer
 * for the saved file. A static flag makes the dialog show the whole data object as its message.
 */
package com.jallazo.sdk.update;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.jallazo.sdk.bean.UpdateData;
import com.jallazo.sdk.update.dialog.CustomAlertDialog;
import com.jallazo.sdk.utils.AdConfigStore;
import com.jallazo.sdk.utils.AdUtils;

public class UpdateDialogHelper {
    private static boolean forceUpdate = false;

    public static boolean showUpdateDialog(final Activity context, final String appName) {
        UpdateData data = AdConfigStore.getInstance().getUpdateData(context);
        // Shows only for a strictly higher version: newVersion 12 over versionCode 11 shows the
        // dialog and returns true, while equal versions return false.
        if (data != null && data.getNewVersion() > AdUtils.getVersionCode(context)) {
            boolean isForceUpdate = data.isForce(); //是否强制更新
            final String url = data.getDownloadUrl();
            // In normal mode each ";" in the version info starts a new line, so "a;b" shows as two
            // lines.
            final String msg = getForceUpdate() ? data.toString() : data.getUpdateVersionInfo().replaceAll(";", "\n");//更新说明
            // A forced update gets no cancel text, which makes show() hide the cancel button; an
            // empty right-button label falls back to a default.
            CustomAlertDialog dialog = new CustomAlertDialog.ConfigBuilder(context)
                    .setTitle(data.getTitle()).setMessage2(msg)
                    .setCancelText(isForceUpdate ? null : "取消")
                    .setUpgradeText(TextUtils.isEmpty(data.getRightButton()) ? "立即升级" : data.getRightButton())
                    .setForced(isForceUpdate).setCancelCallback(UpdateDialogHelper::doNothing)
                    .setInstallCallback(dialog1 -> {
                        UpdateDialogHelper.downloadAndDismiss(context, url,dialog1);
                    })
                    .setUpgradeCallback(dialog12 -> {
                        UpdateDialogHelper.copyLinkAndDownload( url, context, appName,dialog12);
                    })
                    .create();
            dialog.show();
            return true;
        }
        return false;
    }

    public static boolean getForceUpdate() {
        return forceUpdate;
    }

    private static void downloadAndDismiss(Activity context, String url, CustomAlertDialog dialog) {
            ApkHelper.installApk(context, url);

            // A forced dialog stays open, since create() also made it non-cancelable.
            if (!dialog.isForced()) dialog.dismiss();
    }

    private static void copyLinkAndDownload(String url, Activity context, String appName, CustomAlertDialog dialog) {
        // Dismissing a non-forced dialog unregisters its receiver, so only a forced dialog stays
        // open to show download progress; the copied URL lets the user fetch the file in a
        // browser.
        if (!TextUtils.isEmpty(url)) {
            DownloadLauncher.startDownload(context, url, appName, true);
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", url);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(context, "开始下载...，已复制下载链接，如下载失败可打开浏览器下载", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(context, "下载链接错误，请稍后重试", Toast.LENGTH_SHORT).show();
        }

        if (!dialog.isForced()) {
            dialog.dismiss();
        }
    }

    private static void doNothing(CustomAlertDialog dialog) {
    }

    /**
     * 测试用，会显示数据字段
     *
     * @param force
     */
    public static void setForceUpdate(boolean force) {
        forceUpdate = force;
    }
}
