package com.jallazo.sdk.diversion;

import static org.junit.Assert.assertEquals;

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

@RunWith(RobolectricTestRunner.class)
public class ApplicationListActivityTest {
    /** The diversion list from the server is stored and shown. */
    @Test
    public void showsDiversionList() throws Exception {
        SdkTestServer.get();
        AdApiClient.getInstance().fetchDiversion();
        SdkTestServer.await(() -> !AdConfigStore.getInstance().getAppList(RuntimeEnvironment.getApplication()).isEmpty());

        ApplicationListActivity activity = Robolectric.buildActivity(ApplicationListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(R.id.title);
        assertEquals("小说阅读", title.getText().toString());
        assertEquals("查看", ((TextView) list.getChildAt(0).findViewById(R.id.install)).getText().toString());
    }
}
