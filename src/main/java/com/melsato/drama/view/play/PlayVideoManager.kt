/*
 * A single shared instance keeps in-memory playback state: the current video, a playing flag and a
 * placeholder title. It also reports download progress and state for a file id. For that it loads
 * the DownloadDatabase record and, if the record is unfinished, asks VideoDownloader whether its
 * URL is still active. Only getInstance is synchronized, so these fields have no locking.
 */
package com.melsato.drama.view.play

import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.melsato.drama.bean.DownLoadVideoInfoEntity
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.download.VideoDownloader
import database.DownloadDatabase
import kotlin.math.roundToInt

class PlayVideoManager private constructor() {

    companion object {
        private var instance: PlayVideoManager? = null

        /**
         * Synchronized so that concurrent first calls create exactly one instance.
         */
        @Synchronized
        fun getInstance(): PlayVideoManager {
            if (instance == null) {
                instance = PlayVideoManager()
            }
            return instance!!
        }
    }

    /**
     * Lazy, so VideoDownloader.getInstance runs only when getDownloadState first needs it.
     */
    private val mDownloadManager: VideoDownloader by lazy {
        VideoDownloader.getInstance()
    }

    /**
     * 当前正在播放的对象
     */
    private var playingVideo: VideoListBean? = null
    var isPlaying: Boolean = false

    fun getPlayingVideo() = playingVideo

    fun setPlayingVideo(video: VideoListBean?) {
        playingVideo = video
    }

    private fun getDownloadInfo(fileId: Int): DownLoadVideoInfoEntity? {
        return DownloadDatabase.instance.findByFileId(fileId)
    }

    /**
     * 获取下载进度，百分比
     */
    fun getDownloadPercent(fileId: Int): Int {
        val info = getDownloadInfo(fileId)
        return if (info != null && info.totalSize > 0) {
            // For example, 512 of 2048 gives 25. A record whose size is not known yet counts as 0.
            if (info.downSize < info.totalSize) {
                (info.downSize.toFloat() / info.totalSize * 100).roundToInt()
            } else {
                100
            }
        } else {
            0
        }
    }

    fun getDownloadState(fileId: Int): SuperPlayerDef.DownloadState {
        val info = getDownloadInfo(fileId)
        return if (info == null) {
            SuperPlayerDef.DownloadState.DOWNLOAD_NO
        } else if (info.downSize < info.totalSize || info.totalSize <= 0) {
            val url: String = info.downUrl
            if (mDownloadManager.isDownloading(url)) {
                SuperPlayerDef.DownloadState.DOWNLOAD_ING
            } else {
                SuperPlayerDef.DownloadState.DOWNLOAD_PAUSE
            }
        } else {
            SuperPlayerDef.DownloadState.DOWNLOAD_FINISH
        }
    }

    /**
     * Starts as a fixed default and holds whatever setVideoTitle last stored, since nothing here
     * resets it.
     */
    private var placeholderText: String = "暂无播放"

    fun getPlaceholderText() = placeholderText

    fun setVideoTitle(title: String) {
        placeholderText = title
    }
}
