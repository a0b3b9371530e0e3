package com.jallazo.sdk.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.jallazo.sdk.SdkTestServer;
import com.jallazo.sdk.bean.AdConfigBean;
import com.jallazo.sdk.diversion.ApplicationListActivity;
import com.jallazo.sdk.net.UpdateClient;
import com.jallazo.sdk.update.dialog.CustomAlertDialog;
import com.jallazo.sdk.utils.AdConfigStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private int[] result;

    private void check(ApplicationListActivity activity, int ver) throws Exception {
        result = new int[]{-2};
        new UpdateClient.UpdateRequestBuilder(activity, activity.getPackageName(), ver, "1.0", "u1")
                .setUrl("https://api.example/up.php").build2()
                .checkUpdate(new UpdateClient.UpdateCallback() {
                    public void onUpdateLoaded(AdConfigBean bean) {
                        assertEquals(Looper.getMainLooper(), Looper.myLooper());
                        result[0] = UpdateDialogHelper.showUpdateDialog(activity, "drama") ? 1 : 0;
                    }

                    public void onUpdateError(int code, String msg) {
                        assertEquals(Looper.getMainLooper(), Looper.myLooper());
                        result[0] = code;
                    }
                });
        SdkTestServer.await(() -> result[0] != -2);
    }

    /** A newer version on the server shows the dialog with its texts; the same version shows none. */
    @Test
    public void newerVersionShowsDialog() throws Exception {
        SdkTestServer.get();
        ApplicationListActivity activity = Robolectric.buildActivity(ApplicationListActivity.class).setup().get();
        check(activity, 2);
        assertEquals(1, result[0]);
        assertFalse(UpdateDialogHelper.showUpdateDialog(activity, "drama"));

        check(activity, 1);
        assertEquals(1, result[0]);
        CustomAlertDialog dialog = (CustomAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.isForced());
        assertEquals("立即升级", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
    }

    /** The APK is fetched through DownloadService and handed to the installer by the FileProvider. */
    @Test
    public void apkDownloadedAndInstalled() throws Exception {
        StandInServer server = SdkTestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        String url = server.baseUrl() + "apk/drama-1.1.0.apk";
        DownloadLauncher.startDownload(app, url, "drama", true);
        Intent start = shadowOf(app).getNextStartedService();
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();

        // Robolectric's DownloadManager stores the request only: the test fetches it as the system would.
        DownloadManager dm = (DownloadManager) service.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager sdm = shadowOf(dm);
        DownloadManager.Request request = sdm.getRequest(sdm.getRequestCount() - 1);
        ShadowDownloadManager.ShadowRequest sr = shadowOf(request);
        File dest = new File(sr.getDestination().getPath());
        try (InputStream in = new URL(sr.getUri().toString()).openStream()) {
            Files.write(dest.toPath(), in.readAllBytes());
        }
        sr.setTotalSize(dest.length());
        sr.setBytesSoFar(dest.length());
        sr.setStatus(DownloadManager.STATUS_SUCCESSFUL);

        SdkTestServer.await(() -> AdConfigStore.getInstance().isDownloaded(url));
        SdkTestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://" + app.getPackageName() + ".fileprovider/apk/" + dest.getName(), install.getData().toString());
        assertTrue(dest.length() > 0);
    }
}
