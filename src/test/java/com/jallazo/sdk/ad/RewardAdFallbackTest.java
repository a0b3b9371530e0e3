package com.jallazo.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallazo.sdk.SdkTestServer;
import com.jallazo.sdk.ad.manager.AdLoader;
import com.jallazo.sdk.bean.AdConfigPlatformBean;
import com.jallazo.sdk.bean.AdConfigPosBean;
import com.jallazo.sdk.diversion.ApplicationListActivity;
import com.jallazo.sdk.utils.AdConfigStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RewardAdFallbackTest {
    private static AdConfigPlatformBean ration(int platformId, String posId) {
        AdConfigPlatformBean p = new AdConfigPlatformBean();
        p.platformId = platformId;
        p.appid = "standin";
        p.posid = posId;
        p.weight = 100;
        return p;
    }

    private static void rewardRations(AdConfigPlatformBean... rations) {
        AdConfigPosBean pos = new AdConfigPosBean();
        pos.markId = "5-1";
        pos.config = new ArrayList<>(List.of(rations));
        AdConfigStore.getInstance().saveAdPositions(new ArrayList<>(List.of(pos)));
    }

    /**
     * GM and GDT both answer "no fill": the bid falls back to KS, whose "no fill" ends the request
     * in one error. With GM alone and no KS the lone bid ends in the "no platform" error.
     */
    @Test
    public void noFillEndsInOneError() throws Exception {
        StandInServer server = SdkTestServer.get();
        ApplicationListActivity activity = Robolectric.buildActivity(ApplicationListActivity.class).setup().get();
        List<Integer> errors = new ArrayList<>();
        AdCallbacks.RewardAdListener listener = new AdCallbacks.RewardAdListener() {
            @Override
            public void onError(int code, String msg) { errors.add(code); }

            @Override
            public void onADClosed() { }
        };

        rewardRations(ration(2, "r-gm"), ration(4, "r-gdt"), ration(5, "9001"));
        AdLoader.INSTANCE.loadFeedAd(activity, listener);
        SdkTestServer.await(() -> errors.size() == 1 && server.adReports().stream().filter(r -> "AD_ERROR".equals(r.get("adtype"))
                && List.of("r-gm", "r-gdt", "9001").contains(r.get("platslotid"))).count() == 3);
        assertTrue(errors.get(0) != -9999);

        rewardRations(ration(2, "r-gm"));
        AdLoader.INSTANCE.loadFeedAd(activity, listener);
        SdkTestServer.await(() -> errors.size() == 2);
        Thread.sleep(200);
        SdkTestServer.await(() -> true);
        assertEquals(List.of(errors.get(0), -9999), errors);
    }
}
