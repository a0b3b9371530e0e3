/*
 * Runs the download engine as a bound Android service that other components reach through the
 * IDownloadService AIDL binder. onCreate initialises AppContextHolder and then
 * SYDownloadProcessor. Every binder method forwards to that processor singleton. onDestroy resets
 * the processor's flag, collections and notifications, closes the download database and
 * unregisters the processor's receivers.
 */
package com.sy.adsdk.core.download

import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.sy.adsdk.pkg.AppContextHolder
import com.sy.adsdk.pkg.DownloadDatabase
import com.sy.adsdk.pkg.DownloadTask
import com.sy.adsdk.pkg.IDownloadService
import com.sy.adsdk.pkg.Logger

class SYDownloadService : Service() {

    /**
     * One binder instance is created per service and returned by every onBind call.
     */
    private val binder : DownloadBinder = DownloadBinder()

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // The app context holder is initialised before the processor, which is handed this
        // service.
        val initFun = {
            AppContextHolder.init(applicationContext as Application, false)
            SYDownloadProcessor.getInstance().init(this)
        }
        val start = System.currentTimeMillis()
        Logger.log("SYDownloadService onCreate start ts=$start")
        initFun.invoke()
        Logger.log("SYDownloadService onCreate end cost=${System.currentTimeMillis() - start}")

    }
    inner class DownloadBinder : IDownloadService.Stub() {
        override fun findTask(
            downloadId: String?,
            packageName: String?
        ): DownloadTask? {
            return SYDownloadProcessor.getInstance()
                .queryApkDownloadInfo(downloadId, packageName)
        }

        /**
         * A null task is logged and dropped without reaching the processor.
         */
        override fun submitTask(task: DownloadTask?) {
            Logger.log("receiver info=$task")
            (if(task != null) {
                SYDownloadProcessor.getInstance()
                    .startDownload(task)
            } else {
                return
            })
        }

        override fun pauseDownload(downloadId: String?) {
            Logger.log("receiver pauseDownload downloadId=$downloadId")
            SYDownloadProcessor.getInstance()
                .pauseDownload(downloadId)
        }

        /**
         * Cancel requests are forwarded to the processor's restartDownload.
         */
        override fun cancelDownload(downloadId: String?) {
            SYDownloadProcessor.getInstance()
                .restartDownload(downloadId)
        }

        /**
         * Only asks the processor to schedule a status broadcast for the task. A null task does
         * nothing.
         */
        override fun startDownload(task: DownloadTask?) {
            task?.let {
                SYDownloadProcessor.getInstance()
                    .scheduleStatusBroadcast(task)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Release processor state, database handles and registered receivers
        val dispatcher = SYDownloadProcessor.getInstance()
        // Clearing inited and the queues lets a later onCreate initialise the singleton again.
        dispatcher.inited = false
        dispatcher.activeTasks.clear()
        dispatcher.activeWorks.clear()
        dispatcher.taskQueue.items.clear()
        val downloadDB = DownloadDatabase.getInstance()
        downloadDB.writableDb?.close()
        downloadDB.readableDb?.close()
        downloadDB.openHelper?.close()
        downloadDB.initialized = false

        dispatcher.notificationHelper?.let {
            it.notifications.clear()
            it.channels.clear()
        }
        dispatcher.context?.unregisterReceiver(dispatcher.packageReceiver)
        dispatcher.context?.unregisterReceiver(dispatcher.notificationReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed. The intent
        // passed to this method is never read.
        return START_STICKY
    }
}
