package com.melsato.drama.view.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsato.drama.R;
import com.melsato.drama.view.mine.ui.HisListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HisListActivityTest {
    /** The watch history is listed; one row is deleted, then all, on screen and on the server. */
    @Test
    public void listDeleteOneClearAll() throws Exception {
        String me = MineTests.signIn();
        for (int id : new int[]{101, 203}) MineTests.call("apis/v1/userVideoOperate.php", me, "type", 5, "operate", 1, "videoId", id);
        HisListActivity screen = Robolectric.buildActivity(HisListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rec);
        MineTests.await(() -> list.getAdapter().getItemCount() == 2);

        MineTests.row(list, 0).findViewById(R.id.his_or_like_del).performClick();
        MineTests.tapShown(R.id.con);
        MineTests.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList(101), MineTests.myVideos(me, 5));

        screen.findViewById(R.id.right_text).performClick();
        MineTests.tapShown(R.id.con);
        MineTests.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(Collections.emptyList(), MineTests.myVideos(me, 5));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_data_img).getVisibility());
    }

    /** A failed load (the account is gone on the server) shows the retry image instead of failing on a missing list. */
    @Test
    public void failedLoadShowsRetry() throws Exception {
        String me = MineTests.signIn();
        MineTests.call("apis/v1/delUser.php", me);
        HisListActivity screen = Robolectric.buildActivity(HisListActivity.class).setup().get();
        MineTests.await(() -> screen.findViewById(R.id.no_network_img).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rec)).getAdapter().getItemCount());
    }
}
