package com.jallazo.sdk.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jallazo.sdk.SdkTestServer;
import com.jallazo.sdk.bean.UpdateData;
import com.jallazo.sdk.update.dialog.CustomAlertDialog;
import com.jallazo.sdk.utils.AdConfigStore;
import com.jallazo.sdk.utils.AdUtils;
import com.melsato.drama.view.main.MainActivity;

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

import standin.server.AdSeed;
import standin.server.StandInServer;

/** The update check MainActivity runs, its dialog, and the upgrade: APK download and install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens MainActivity, which checks for an update offering version ver; returns the dialog shown, or null. */
    private CustomAlertDialog openMain(int ver, int isforce) throws Exception {
        AdSeed.updateVersion(SdkTestServer.get(), ver, isforce);
        UpdateData marker = new UpdateData();
        marker.setNewVersion("-1");
        AdConfigStore.getInstance().saveUpdateData(marker);
        Robolectric.buildActivity(MainActivity.class).setup();
        SdkTestServer.await(() -> {
            UpdateData d = AdConfigStore.getInstance().getUpdateData(app);
            return d == null || d.getNewVersion() != -1;
        });
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CustomAlertDialog && d.isShowing()) return (CustomAlertDialog) d;
        }
        return null;
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** A newer version on the server: the dialog shows its title and notes; isforce 1 leaves no cancel. */
    @Test
    public void newerVersionShowsForcedDialog() throws Exception {
        CustomAlertDialog dialog = openMain(AdUtils.getVersionCode(app) + 1, 1);
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        assertEquals("修复已知问题\n优化播放体验", message(dialog));
        assertEquals("立即升级", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertTrue(dialog.isForced());
    }

    /** isforce 0 (the seed's): the dialog has 取消, which closes it. */
    @Test
    public void declinableUpdateCancels() throws Exception {
        CustomAlertDialog dialog = openMain(AdUtils.getVersionCode(app) + 1, 0);
        assertFalse(dialog.isForced());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** The app's own version on the server: nothing is stored and no dialog shows. */
    @Test
    public void sameVersionShowsNone() throws Exception {
        assertNull(openMain(AdUtils.getVersionCode(app), 1));
        assertNull(AdConfigStore.getInstance().getUpdateData(app));
    }

    /** Upgrade (over a partial APK left by a cut-off download): DownloadService fetches the APK from the stand-in, the dialog tells of it, the FileProvider hands it to the installer. */
    @Test
    public void upgradeDownloadsAndInstalls() throws Exception {
        StandInServer server = SdkTestServer.get();
        CustomAlertDialog dialog = openMain(AdUtils.getVersionCode(app) + 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String url = AdConfigStore.getInstance().getUpdateData(app).getDownloadUrl();
        assertTrue(url.startsWith(server.baseUrl()));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // An earlier download was cut off: its partial file is there, never marked downloaded.
        File partial = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), AdUtils.md5(url) + ".apk");
        Files.write(partial.toPath(), new byte[]{1});
        Intent start = shadowOf(app).getNextStartedService();
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        // Robolectric's DownloadManager only keeps the request: the test fetches it as the system would.
        ShadowDownloadManager sdm = shadowOf((DownloadManager) service.getSystemService(Context.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest sr = shadowOf(sdm.getRequest(sdm.getRequestCount() - 1));
        File dest = new File(sr.getDestination().getPath());
        try (InputStream in = new URL(sr.getUri().toString()).openStream()) {
            Files.write(dest.toPath(), in.readAllBytes());
        }
        sr.setTotalSize(dest.length());
        sr.setBytesSoFar(dest.length());
        sr.setStatus(DownloadManager.STATUS_SUCCESSFUL);

        SdkTestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载成功，请点击安装", message(dialog));
        assertTrue(AdConfigStore.getInstance().isDownloaded(url));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://" + app.getPackageName() + ".fileprovider/apk/" + dest.getName(), install.getData().toString());
        assertTrue(dest.length() > 1);
    }
}
