package com.melsato.drama.view.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.melsato.drama.R;
import com.melsato.drama.view.mine.ui.FeedbackActivity;
import com.melsato.drama.widget.GridImageAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.server.MinePeek;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private static LocalMedia media(String name, String mime, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        LocalMedia m = new LocalMedia();
        m.setPath(file.getPath());
        m.setRealPath(file.getPath());
        m.setMimeType(mime);
        return m;
    }

    /** Fills the form as a user would (type from the caller, text, picked media), sends it and returns the server's report. */
    private static Map<String, Object> send(int type, String text, LocalMedia... items) throws Exception {
        int before = MinePeek.reports(TestServer.get()).size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("type", type);
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        TagFlowLayout tags = screen.findViewById(R.id.flowlayout);
        assertEquals(5, tags.getChildCount());
        assertEquals(Collections.singleton(type - 1), tags.getSelectedList());
        ((EditText) screen.findViewById(R.id.content_text)).setText(text);
        ((GridImageAdapter) ((RecyclerView) screen.findViewById(R.id.rec)).getAdapter()).setData(Arrays.asList(items));
        screen.findViewById(R.id.right_text).performClick();
        MineTests.await(screen::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> reports = MinePeek.reports(TestServer.get());
        assertEquals(before + 1, reports.size());
        return reports.get(reports.size() - 1);
    }

    /** The report goes with type and text after each image (or the one video) went through the upload stand-in. */
    @Test
    public void imagesOrVideoUploadedThenReported() throws Exception {
        String me = MineTests.signIn();
        Map<String, Object> report = send(5, "播放时会卡顿",
                media("a.jpg", "image/jpeg", new byte[]{1, 2, 3}), media("b.jpg", "image/jpeg", new byte[]{4, 5}));
        assertEquals("播放时会卡顿", report.get("content"));
        assertEquals(5.0, report.get("type"));
        assertEquals(2.0, report.get("suppliestype"));
        assertEquals(me, report.get("reporter"));
        String[] ids = ((String) report.get("suppliesId")).split(",");
        assertEquals(2, ids.length);
        assertArrayEquals(new byte[]{1, 2, 3}, MinePeek.uploaded(TestServer.get(), ids[0]));
        assertArrayEquals(new byte[]{4, 5}, MinePeek.uploaded(TestServer.get(), ids[1]));

        Map<String, Object> video = send(4, "举报这个用户", media("v.mp4", "video/mp4", new byte[]{9, 9, 9, 9}));
        assertEquals(1.0, video.get("suppliestype"));
        assertEquals(4.0, video.get("type"));
        assertArrayEquals(new byte[]{9, 9, 9, 9}, MinePeek.uploaded(TestServer.get(), (String) video.get("suppliesId")));
    }

    /** A picked photo is gone from the device when the report is sent: the upload fails, the loading closes and the screen stays with nothing reported. */
    @Test
    public void failedUploadEndsTheWait() throws Exception {
        MineTests.signIn();
        int before = MinePeek.reports(TestServer.get()).size();
        LocalMedia gone = media("gone.jpg", "image/jpeg", new byte[]{1});
        new File(gone.getRealPath()).delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("type", 5);
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.content_text)).setText("图片打不开");
        ((GridImageAdapter) ((RecyclerView) screen.findViewById(R.id.rec)).getAdapter()).setData(Collections.singletonList(gone));
        screen.findViewById(R.id.right_text).performClick();
        MineTests.await(() -> "反馈失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        assertEquals(before, MinePeek.reports(TestServer.get()).size());
    }
}
