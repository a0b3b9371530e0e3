package com.jallazo.sdk.diversion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallazo.sdk.R;
import com.jallazo.sdk.SdkTestServer;
import com.jallazo.sdk.net.AdApiClient;
import com.jallazo.sdk.utils.AdConfigStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ApplicationListActivityTest {
    /** The diversion list fetched at start (as SplashActivity does) is stored and shown; "查看" opens the app's page. */
    @Test
    public void showsDiversionList() throws Exception {
        StandInServer server = SdkTestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        AdApiClient.getInstance().fetchDiversion();
        SdkTestServer.await(() -> !AdConfigStore.getInstance().getAppList(app).isEmpty());

        ApplicationListActivity activity = Robolectric.buildActivity(ApplicationListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("小说阅读", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("免费小说阅读", ((TextView) list.getChildAt(0).findViewById(R.id.desc)).getText().toString());
        TextView install = list.getChildAt(0).findViewById(R.id.install);
        assertEquals("查看", install.getText().toString());
        install.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(server.baseUrl() + "apk/reader.apk", open.getDataString());
    }
}
