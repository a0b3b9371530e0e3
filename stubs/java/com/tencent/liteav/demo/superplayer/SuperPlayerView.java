// Stand-in for the Tencent LiteAV SuperPlayer (not served): a player view on the platform MediaPlayer (URL or local
// file; picture on a SurfaceView) with its controls built in code: back, play/pause, time, episodes, collect,
// download, share, feedback and settings (the app's VodSettingView, made on first use). While playing it reports
// progress every second (ms); at the end of an episode it repeats it (CYCLER_ONE), stops (CYCLER_CURRENT) or asks
// for the next one (CYCLE_CONTI). Callback onPause/onResume fire only for the user's own pause/resume.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.*;
import com.tencent.liteav.demo.superplayer.ui.view.VodSettingView;

public class SuperPlayerView extends FrameLayout implements SurfaceHolder.Callback {
    public interface OnSuperPlayerViewCallback {
        void onClickSmallReturnBtn();
        void onClickFloatCloseBtn();
        void onStartFloatWindowPlay();
        void onNextPlayModel();
        void onShareBtnClick();
        void onCollectBtnClick(CollectState state);
        void onCycleTypeClick(CycleState state);
        void onDownloadBtnClick(DownloadState state, int clarity);
        void onFeekBackClick();
        void onListenerLookTypeClick(ListenerLookState state);
        void onStartFullScreenPlay();
        void onStopFullScreenPlay();
        void onTimeCloseClick(TimeCloseState state);
        void onTogetherLookRec(RecyclerView recyclerView);
        void onCallRecyclerView(RecyclerView recyclerView);
        void onPause();
        void onResume();
        void onPlayProgress(long current, long duration, long playable);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinearLayout topBar, bottom;
    private final TextView title, status, time, playBtn, collectBtn, downloadBtn;
    private final RecyclerView xgRec, togetherRec;
    private VodSettingView settingView;
    private OnSuperPlayerViewCallback callback;
    private MediaPlayer player;
    private SurfaceHolder holder;
    private boolean prepared, wantPlay;
    private long pendingSeek = -1;
    private int bufferPercent = 100, downloadProgress;
    private PlayerState state = PlayerState.END;
    private DownloadState download = DownloadState.DOWNLOAD_NO;
    private CycleState cycle = CycleState.CYCLE_CONTI;
    private ListenerLookState look = ListenerLookState.LOOK_STATE;
    private TimeCloseState timeClose = TimeCloseState.TIME_NO;
    private CollectState collect = CollectState.COLLECT_CANCEL;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != PlayerState.PLAYING) return;
            report(player.getCurrentPosition(), player.getDuration());
            handler.postDelayed(this, 1000);
        }
    };

    public SuperPlayerView(Context context) { this(context, null); }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        surface.setOnClickListener(v -> toggleControls());
        addView(surface, new LayoutParams(-1, -1));
        status = text("");
        addView(status, new LayoutParams(-2, -2, Gravity.CENTER));

        topBar = bar(LinearLayout.HORIZONTAL);
        button(topBar, "返回", v -> { if (callback != null) callback.onClickSmallReturnBtn(); });
        title = text("");
        topBar.addView(title);
        addView(topBar, new LayoutParams(-1, -2, Gravity.TOP));

        bottom = bar(LinearLayout.VERTICAL);
        togetherRec = new RecyclerView(context);
        togetherRec.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        bottom.addView(togetherRec, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout row = new LinearLayout(context);
        playBtn = button(row, "播放", v -> userToggle());
        time = text("");
        row.addView(time);
        button(row, "选集", v -> toggleEpisodes());
        collectBtn = button(row, "收藏", v -> { if (callback != null) callback.onCollectBtnClick(collect); });
        downloadBtn = button(row, "下载", v -> { if (callback != null) callback.onDownloadBtnClick(download, 0); });
        button(row, "分享", v -> { if (callback != null) callback.onShareBtnClick(); });
        button(row, "反馈", v -> { if (callback != null) callback.onFeekBackClick(); });
        button(row, "设置", v -> toggleSettings());
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(row);
        bottom.addView(scroll);
        addView(bottom, new LayoutParams(-1, -2, Gravity.BOTTOM));

        xgRec = new RecyclerView(context);
        xgRec.setLayoutManager(new LinearLayoutManager(context));
        xgRec.setBackgroundColor(0xCC000000);
        xgRec.setVisibility(GONE);
        addView(xgRec, new LayoutParams(panelWidth(), -1, Gravity.END));
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
        if (callback != null) {
            callback.onCallRecyclerView(xgRec);
            callback.onTogetherLookRec(togetherRec);
        }
    }

    public void play(String url, String name) {
        release();
        title.setText(name == null ? "" : name);
        status.setText("加载中…");
        state = PlayerState.LOADING;
        wantPlay = true;
        bufferPercent = url != null && url.startsWith("http") ? 0 : 100;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            if (p != player) return;
            prepared = true;
            status.setText("");
            if (pendingSeek >= 0) p.seekTo((int) pendingSeek);
            pendingSeek = -1;
            if (wantPlay) start(); else state = PlayerState.PAUSE;
        });
        mp.setOnCompletionListener(p -> { if (p == player) ended(); });
        mp.setOnErrorListener((p, what, extra) -> { if (p == player) failed(); return true; });
        mp.setOnBufferingUpdateListener((p, percent) -> bufferPercent = percent);
        try {
            mp.setDataSource(url);
            if (holder != null) mp.setDisplay(holder);
            mp.prepareAsync();
        } catch (Exception e) {
            failed();
        }
    }

    /** Pauses playback (or keeps a loading video from starting); no callback. */
    public void onPause() {
        wantPlay = false;
        if (state != PlayerState.PLAYING) return;
        player.pause();
        state = PlayerState.PAUSE;
        playBtn.setText("播放");
        handler.removeCallbacks(tick);
    }

    /** Resumes a paused video (or lets a loading one start); no callback. */
    public void onResume() {
        wantPlay = true;
        if (state == PlayerState.PAUSE && prepared) start();
    }

    public void seekTo(long position) {
        if (prepared) player.seekTo((int) position); else pendingSeek = position;
    }

    public void resetPlayer(boolean clear) {
        release();
        state = PlayerState.END;
        status.setText("");
        time.setText("");
        playBtn.setText("播放");
    }

    /** Hides the controls and panels; a tap on the picture brings the controls back. */
    public void hide() {
        topBar.setVisibility(GONE);
        bottom.setVisibility(GONE);
        xgRec.setVisibility(GONE);
        if (settingView != null) settingView.setVisibility(GONE);
    }

    public void closeRecyclerView() { xgRec.setVisibility(GONE); }

    public PlayerState getPlayerState() { return state; }

    public boolean isPlaying() { return state == PlayerState.PLAYING; }

    public void setCollectState(CollectState state) {
        collect = state;
        collectBtn.setText(state == CollectState.COLLECT_ADD ? "已收藏" : "收藏");
    }

    public void setDownloadState(DownloadState state) {
        download = state;
        showDownload();
    }

    public void setDownloadProgress(int progress) {
        downloadProgress = progress;
        showDownload();
    }

    public void setCyclePlayType(CycleState state) {
        cycle = state;
        if (settingView != null) settingView.setLeftCycleTypeView(state);
    }

    public void setListenerLookType(ListenerLookState state) {
        look = state;
        if (settingView != null) settingView.setLeftListenerLookView(state);
    }

    /** TIME_NO clears the panel's timer choice (setLeftTimeCloseView toggles the chosen entry off). */
    public void setTimeCloseType(TimeCloseState state) {
        if (state == timeClose) return;
        if (settingView != null) settingView.setLeftTimeCloseView(state == TimeCloseState.TIME_NO ? timeClose : state);
        timeClose = state;
    }

    @Override
    public void surfaceCreated(SurfaceHolder h) {
        holder = h;
        if (player != null) player.setDisplay(h);
    }

    @Override
    public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder h) {
        holder = null;
        if (player != null) player.setDisplay(null);
    }

    private void start() {
        player.start();
        state = PlayerState.PLAYING;
        playBtn.setText("暂停");
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    private void userToggle() {
        if (state == PlayerState.PLAYING) {
            onPause();
            if (callback != null) callback.onPause();
        } else if (prepared) {
            if (state == PlayerState.END) player.seekTo(0);
            wantPlay = true;
            start();
            if (callback != null) callback.onResume();
        }
    }

    private void ended() {
        handler.removeCallbacks(tick);
        long d = player.getDuration();
        report(d, d);
        if (cycle == CycleState.CYCLER_ONE) {
            player.seekTo(0);
            start();
            return;
        }
        state = PlayerState.END;
        playBtn.setText("播放");
        OnSuperPlayerViewCallback cb = callback;
        if (cycle == CycleState.CYCLE_CONTI && cb != null) handler.post(cb::onNextPlayModel);
    }

    private void failed() {
        release();
        state = PlayerState.END;
        status.setText("播放失败");
    }

    private void release() {
        handler.removeCallbacks(tick);
        if (player != null) player.release();
        player = null;
        prepared = false;
        pendingSeek = -1;
    }

    private void report(long current, long duration) {
        time.setText(clock(current) + "/" + clock(duration));
        if (callback != null) callback.onPlayProgress(current, duration, duration * bufferPercent / 100);
    }

    private void showDownload() {
        switch (download) {
            case DOWNLOAD_ING: downloadBtn.setText("下载中 " + downloadProgress + "%"); break;
            case DOWNLOAD_PAUSE: downloadBtn.setText("已暂停 " + downloadProgress + "%"); break;
            case DOWNLOAD_FINISH: downloadBtn.setText("已下载"); break;
            default: downloadBtn.setText("下载");
        }
    }

    private void toggleControls() {
        boolean shown = topBar.getVisibility() == VISIBLE;
        hide();
        if (!shown) { topBar.setVisibility(VISIBLE); bottom.setVisibility(VISIBLE); }
    }

    private void toggleEpisodes() { xgRec.setVisibility(xgRec.getVisibility() == VISIBLE ? GONE : VISIBLE); }

    private void toggleSettings() {
        if (settingView == null) {
            settingView = new VodSettingView(getContext());
            settingView.setCallback(new VodSettingView.Callback() {
                @Override
                public void onListenerLookTypeClick(ListenerLookState s) {
                    look = s;
                    if (callback != null) callback.onListenerLookTypeClick(s);
                }

                @Override
                public void onTimeCloseClick(TimeCloseState s) {
                    timeClose = s;
                    if (callback != null) callback.onTimeCloseClick(s);
                }

                @Override
                public void onCycleTypeClick(CycleState s) {
                    cycle = s;
                    if (callback != null) callback.onCycleTypeClick(s);
                }
            });
            settingView.setLeftCycleTypeView(cycle);
            settingView.setLeftListenerLookView(look);
            if (timeClose != TimeCloseState.TIME_NO) settingView.setLeftTimeCloseView(timeClose);
            settingView.setVisibility(GONE);
            addView(settingView, new LayoutParams(panelWidth(), -1, Gravity.END));
        }
        settingView.setVisibility(settingView.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    private static String clock(long ms) {
        long s = ms / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    private int panelWidth() { return (int) (260 * getResources().getDisplayMetrics().density); }

    private TextView text(String s) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextColor(Color.WHITE);
        int p = (int) (8 * getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, p);
        return t;
    }

    private TextView button(ViewGroup parent, String s, View.OnClickListener l) {
        TextView b = text(s);
        b.setOnClickListener(l);
        parent.addView(b);
        return b;
    }

    private LinearLayout bar(int orientation) {
        LinearLayout l = new LinearLayout(getContext());
        l.setOrientation(orientation);
        l.setBackgroundColor(0x80000000);
        return l;
    }
}
