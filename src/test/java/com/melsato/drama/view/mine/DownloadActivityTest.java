package com.melsato.drama.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsato.drama.R;
import com.melsato.drama.bean.DownLoadVideoInfoEntity;
import com.melsato.drama.view.mine.adapter.LikeOrHistoryListAdapter;
import com.melsato.drama.view.mine.ui.DownloadActivity;
import com.melsato.drama.view.play.PlayVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Supplier;

import database.DownloadDatabase;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    private static void stored(long id, String url, long total, int down) throws Exception {
        DownLoadVideoInfoEntity e = new DownLoadVideoInfoEntity();
        e.setVideoId(id);
        e.setDownUrl(url);
        e.setVideoName("第" + id + "集");
        e.setVideoLogo("");
        e.setTotalSize(total);
        e.setDownSize(down);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), id + ".mp4");
        Files.write(file.toPath(), new byte[down]);
        e.setSavePath(file.getPath());
        DownloadDatabase.getInstance().insert(e);
    }

    /** Local downloads are listed; a row plays; an unfinished one resumes, pauses and finishes; delete one, then all. */
    @Test
    public void playPauseResumeDelete() throws Exception {
        MineTests.signIn();
        String url = TestServer.get().baseUrl() + "media/video/102.mp4";
        long size;
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).head().build()).execute()) {
            size = Long.parseLong(r.header("Content-Length"));
        }
        stored(101, TestServer.get().baseUrl() + "media/video/101.mp4", 10, 10);
        stored(102, url, size, 100);

        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rec);
        LikeOrHistoryListAdapter adapter = (LikeOrHistoryListAdapter) list.getAdapter();
        MineTests.await(() -> adapter.getItemCount() == 2);
        int done = adapter.getData().get(0).getVideoId() == 101 ? 0 : 1;
        int part = 1 - done;

        MineTests.row(list, done).performClick();
        assertEquals(PlayVideoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        Supplier<String> state = () -> ((TextView) MineTests.row(list, part).findViewById(R.id.tv_download_state)).getText().toString();
        View toggle = MineTests.row(list, part).findViewById(R.id.his_or_like_download);
        toggle.performClick();
        assertEquals("下载中", state.get());
        toggle.performClick();
        assertEquals("已暂停", state.get());
        toggle.performClick();
        MineTests.await(() -> state.get().equals("已下载"));
        assertEquals(size, DownloadDatabase.getInstance().getByVideoId(102).getDownSize());

        MineTests.row(list, done).findViewById(R.id.his_or_like_del).performClick();
        MineTests.tapShown(R.id.con);
        MineTests.await(() -> adapter.getItemCount() == 1);
        assertNull(DownloadDatabase.getInstance().getByVideoId(101));

        screen.findViewById(R.id.right_text).performClick();
        MineTests.tapShown(R.id.con);
        MineTests.await(() -> adapter.getItemCount() == 0);
        assertNull(DownloadDatabase.getInstance().getByVideoId(102));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_network_img).getVisibility());
    }
}
