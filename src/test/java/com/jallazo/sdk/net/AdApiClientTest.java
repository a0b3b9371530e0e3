package com.jallazo.sdk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.jallazo.sdk.SdkTestServer;
import com.jallazo.sdk.ad.RationConfigLoader;
import com.jallazo.sdk.ad.manager.SceneControlManager;
import com.jallazo.sdk.bean.AdConfigBean;
import com.jallazo.sdk.bean.AdTrackRequest;
import com.jallazo.sdk.bean.Ration;
import com.jallazo.sdk.utils.AdConfigStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdApiClientTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final String[] registration = new String[1];

    @Before
    public void setUp() throws Exception {
        server = SdkTestServer.get();
        AdApiClient.getInstance().initSdk(app, "app", "key", 7, "drama", app.getPackageName(), json -> registration[0] = json);
    }

    /** Rations and scene control come from the server, are stored, and are read back. */
    @Test
    public void configFetchedStoredAndReadBack() throws Exception {
        AdConfigBean[] loaded = new AdConfigBean[1];
        AdApiClient.getInstance().fetchDeflectorConfig(new AdApiClient.ConfigCallback() {
            public void onConfigLoaded(AdConfigBean bean) { loaded[0] = bean; }
            public void onConfigError(int code, String msg) { }
        });
        AdApiClient.getInstance().fetchAdConfig(null);
        SdkTestServer.await(() -> loaded[0] != null && AdConfigStore.getInstance().getSceneConfig() != null && registration[0] != null);
        assertTrue(registration[0].contains("\"pkg\":\"" + app.getPackageName() + "\""));

        List<Ration> rations = RationConfigLoader.getRationList(app, "5-1");
        assertEquals(1, rations.size());
        assertEquals(2, rations.get(0).platformId);
        assertEquals("reward", rations.get(0).posId);

        SceneControlManager.getInstance().sceneControlConfig = null;
        assertNotNull(SceneControlManager.getInstance().getSceneControlConfig().data.hotStart);
    }

    /** A track report reaches the server with the SDK's common fields. */
    @Test
    public void reportTrackRecorded() throws Exception {
        AdTrackRequest request = new AdTrackRequest();
        request.setPlatform("gromore");
        request.setSlotid("VIDEO");
        request.setAdtype("AD_SHOW");
        request.setPlatslotid("reward");
        AdApiClient.getInstance().reportTrack(request);
        SdkTestServer.await(() -> server.adReports().stream().anyMatch(r -> "reward".equals(r.get("platslotid"))));

        Map<String, Object> report = server.adReports().stream().filter(r -> "reward".equals(r.get("platslotid"))).findFirst().get();
        assertEquals("AD_SHOW", report.get("adtype"));
        assertEquals("gromore", report.get("platform"));
        assertEquals(app.getPackageName(), report.get("packageName"));
        assertTrue(String.valueOf(report.get("uuid")).length() > 0);
    }
}
