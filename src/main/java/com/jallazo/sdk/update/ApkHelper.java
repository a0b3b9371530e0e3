/*
 * Finds, installs and checks APKs, and launches installed packages. The APK for a URL is the md5
 * of that URL plus ".apk" in the app's external Downloads folder. DownloadService saves under the
 * same name, so installApk and isApkReady look up the file a download produced.
 */
package com.jallazo.sdk.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.jallazo.sdk.utils.AdConfigStore;
import com.jallazo.sdk.utils.AdUtils;

import java.io.File;

public class ApkHelper {
    /**
     * Null or empty names return false without a lookup.
     */
    public static boolean isInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        if (packageInfo == null) {

            return false;
        } else {

            return true;
        }
    }

    /**
     * 安装apk
     *
     * @param context
     * @param downloadUrl
     */
    public static boolean installApk(Context context, String downloadUrl) {
        // Returns false when the file is missing; otherwise starts the system installer screen and
        // returns true without waiting for the install.
        String apkName = AdUtils.md5(downloadUrl) + ".apk";
        File apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName);

        if (!apkFile.exists()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From API 24 the file is shared through a content URI whose authority, the package name
        // plus ".fileprovider", must match the app's FileProvider; read permission goes to the
        // installer.
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致，参数3 共享的文件
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri =
                    FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            // NEW_TASK is added after setFlags, which replaced all flags, and it lets a service or
            // application context start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Log.i("chyy", DownloadService.class.getName() + "  -- " + apkUri);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");


        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.i("chyy", DownloadService.class.getName() + "  -- " + apkFile.getPath());
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Needs both the file and AdConfigStore's downloaded mark, which DownloadService sets on
     * success, so a leftover partial file does not count.
     */
    public static boolean isApkReady(Context context, String downUrl) {
        String apkName = AdUtils.md5(downUrl) + ".apk";
        File oldFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName);
        return oldFile.exists() && AdConfigStore.getInstance().isDownloaded(downUrl);
    }

    /**
     * 打开已安装应用
     *
     * @param context
     * @param packageName
     */
    public static void launchApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent appLaunchIntent = new Intent();
        appLaunchIntent = packageManager.getLaunchIntentForPackage(packageName);
        context.startActivity(appLaunchIntent);
    }


}
