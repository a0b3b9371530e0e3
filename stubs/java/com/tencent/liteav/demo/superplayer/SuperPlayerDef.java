// Stand-in for the Tencent LiteAV SuperPlayer (not served): the player's state enums as the app uses them.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerState { LOADING, PLAYING, PAUSE, END }

    public enum CollectState { COLLECT_ADD, COLLECT_CANCEL }

    public enum CycleState { CYCLE_CONTI, CYCLER_ONE, CYCLER_CURRENT }

    public enum DownloadState { DOWNLOAD_NO, DOWNLOAD_ING, DOWNLOAD_PAUSE, DOWNLOAD_FINISH }

    public enum ListenerLookState { LISTENER_STATE, LOOK_STATE }

    public enum TimeCloseState { TIME_NO, TIME_CURRENT, TIME_CUSTOM, TIME_15, TIME_30, TIME_60 }
}
