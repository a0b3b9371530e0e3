package com.melsato.drama.download

import app.repository.VideoRepository
import com.melsato.drama.base.AppHelp
import com.melsato.drama.bean.DownLoadVideoInfoEntity
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.view.play.PlayVideoManager
import com.melsato.drama.view.play.viewmodel.PlayViewModel
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.DownloadState
import database.DownloadDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.Wait
import java.io.File
import java.net.URL


/** Waits (running the main looper) until value gives non-null. */
private fun <T : Any> await(value: () -> T?): T = Wait.forValue { value() }!!

@RunWith(RobolectricTestRunner::class)
class VideoDownloaderTest {
    private val server = TestServer.get()
    private val downloader = VideoDownloader.getInstance()

    @After
    fun stop() {
        DownloadDatabase.instance.clearVideos()
    }

    private fun episode(index: Int): VideoListBean {
        val data = PlayViewModel().getXgMark(mapOf("page" to 1, "videoId" to 101))
        return await { data.value?.firstOrNull() }.list[index]
    }

    private fun download(video: VideoListBean): DownLoadVideoInfoEntity {
        var done: DownLoadVideoInfoEntity? = null
        downloader.download(null, video, object : VideoDownloader.DownloadListener {
            override fun onProgress(total: Long, current: Long) {}
            override fun onSuccess(result: DownLoadVideoInfoEntity) { done = result }
            override fun onError(error: String?) = throw AssertionError(error)
        })
        return await { done }
    }

    @Test
    fun downloadWritesTheFileAndTheRowThatTheMineListReads() {
        val video = episode(0)
        val bytes = URL(video.videoPath).readBytes()
        val entity = download(video)
        assertArrayEquals(bytes, File(entity.savePath).readBytes())
        val row = DownloadDatabase.instance.findByVideoId(video.videoId)!!
        assertEquals(bytes.size.toLong(), row.downSize)
        assertEquals(row.totalSize, row.downSize)
        assertEquals(DownloadState.DOWNLOAD_FINISH, PlayVideoManager.getInstance().getDownloadState(video.videoId))
        assertEquals(listOf(video.videoId), runBlocking { VideoRepository().getDownloadedVideos() }.data!!.map { it.videoId })
    }

    @Test
    fun pauseKeepsThePartThenResumeCompletesIt() {
        val video = episode(1)
        val bytes = URL(video.videoPath).readBytes()
        // Paused after 5000 bytes: the file holds them and the row says so.
        val part = DownLoadVideoInfoEntity().apply {
            videoId = video.videoId.toLong()
            downUrl = video.videoPath!!
            fileName = "${video.videoId}.mp4"
            savePath = AppHelp.getInstance().videoDir + "/" + fileName
            totalSize = bytes.size.toLong()
            downSize = 5000
        }
        File(part.savePath).writeBytes(bytes.copyOf(5000))
        DownloadDatabase.instance.insert(part)
        assertEquals(DownloadState.DOWNLOAD_PAUSE, PlayVideoManager.getInstance().getDownloadState(video.videoId))
        assertNull(DownloadDatabase.instance.findByVideoId(video.videoId))

        assertArrayEquals(bytes, File(download(video).savePath).readBytes())
        assertEquals(DownloadState.DOWNLOAD_FINISH, PlayVideoManager.getInstance().getDownloadState(video.videoId))

        // Pausing a running download stops it at once and leaves its row unfinished.
        val other = episode(2)
        downloader.download(null, other, null)
        downloader.cancel(other.videoPath)
        assertFalse(downloader.isDownloading(other.videoPath))
        assertEquals(DownloadState.DOWNLOAD_PAUSE, PlayVideoManager.getInstance().getDownloadState(other.videoId))
    }
}
