package com.melsato.drama.view.mine;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melsato.drama.R;
import com.melsato.drama.bean.VideoListBean;
import com.melsato.drama.view.mine.adapter.LikeOrHistoryListAdapter;
import com.melsato.drama.view.mine.ui.MyLikeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MyLikeListActivityTest {
    /** Liked videos are listed; unlike and like again reach the server; search filters title and artist locally. */
    @Test
    public void listLikeSearch() throws Exception {
        String me = MineTests.signIn();
        for (int id : new int[]{101, 201}) MineTests.call("apis/v1/userVideoOperate.php", me, "type", 1, "operate", 1, "videoId", id);
        MyLikeListActivity screen = Robolectric.buildActivity(MyLikeListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rec);
        LikeOrHistoryListAdapter adapter = (LikeOrHistoryListAdapter) list.getAdapter();
        MineTests.await(() -> adapter.getItemCount() == 2);
        VideoListBean first = adapter.getData().get(0);
        assertEquals(201, first.getVideoId());

        MineTests.row(list, 0).findViewById(R.id.his_or_like_like).performClick();
        MineTests.await(() -> first.isLike() == 0);
        assertEquals(Arrays.asList(101), MineTests.myVideos(me, 1));
        MineTests.row(list, 0).findViewById(R.id.his_or_like_like).performClick();
        MineTests.await(() -> first.isLike() == 1);
        assertEquals(new HashSet<>(Arrays.asList(101, 201)), new HashSet<>(MineTests.myVideos(me, 1)));

        EditText search = screen.findViewById(R.id.search_text);
        search.setText("长安");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, adapter.getItemCount());
        assertEquals(201, adapter.getData().get(0).getVideoId());
        screen.findViewById(R.id.clear).performClick();
        assertEquals(2, adapter.getItemCount());
    }
}
