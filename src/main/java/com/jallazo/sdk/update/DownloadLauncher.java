/*
 * Starts DownloadService for a URL, passing the title, auto-install flag and URL under the extra
 * keys that DownloadService.handleIntent reads; a null or empty URL starts nothing.
 */
package com.jallazo.sdk.update;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class DownloadLauncher {

    public static void startDownload(Context context, String downloadUrl, String appName, boolean autoInstall) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("title", appName);
        intent.putExtra("isInstall", autoInstall);
        intent.putExtra("downLoadUrl", downloadUrl);
        context.startService(intent);
    }
}
