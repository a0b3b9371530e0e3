/*
 * Handles the action_change_download_status broadcast by finding the record for the
 * task_download_id extra in DownloadDatabase. Depending on the stored status, it then pauses,
 * restarts or schedules a status broadcast through SYDownloadProcessor. A null input, another
 * action, an empty id or no record ends handling silently.
 */
package com.sy.adsdk.core.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.sy.adsdk.pkg.DownloadDatabase
import com.sy.adsdk.pkg.Logger
import java.io.File

open class SYDownloadNotificationReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if(context == null || intent == null) {
            return
        }
        val action = intent.action
        if(action != "action_change_download_status") {
            return
        }
        val downloadId = intent.getStringExtra("task_download_id")
        Logger.log("NotificationReceiver downloadId=$downloadId")

        val downloadProcessor = SYDownloadProcessor.instance
        
        val task = if (!TextUtils.isEmpty(downloadId)) {
            val downloadInfo = DownloadDatabase.instance.queryById(downloadId!!)
            Logger.log("queryDownloadInfoById record=$downloadInfo")
            
            if (downloadInfo != null) {
                // Drop the database record when its file is missing
                if (!File(downloadInfo.path).exists() && (File(downloadInfo.path).exists() || downloadInfo.size != 0L)) {
                    DownloadDatabase.instance.delete(downloadInfo.id)
                    null
                } else {
                    downloadInfo.toTask()
                }
            } else {
                null
            }
        } else {
            null
        }
        
        if (task != null) {
            // The task is non-null only for a non-empty downloadId, so the !! below holds; other
            // statuses are ignored.
            when (task.status) {
                2 -> {
                    downloadProcessor.pauseDownload(downloadId!!)
                }
                3, 5 -> {
                    downloadProcessor.restartDownload(downloadId!!)
                }
                4 -> {
                    downloadProcessor.scheduleStatusBroadcast(task)
                }
            }
        }
    }
}
