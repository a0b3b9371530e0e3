/*
 * Turns the download SDK's internal broadcasts into callbacks on the listeners registered with
 * SYDownloadNotifier. Each intent action is handled by its own branch: progress, status change,
 * package install and failure. Each branch reads a DownloadTask parcel or a package name from the
 * extras and uses it as the key into the notifier's listener map. The status branch also keeps the
 * notifier's task map and the dispatcher's current task up to date. The install branch tells
 * DownloadDispatcher about the installed package before it notifies anyone.
 */
package com.sy.adsdk.core.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import com.sy.adsdk.pkg.AppContextHolder
import com.sy.adsdk.pkg.DownloadDispatcher
import com.sy.adsdk.pkg.DownloadTask
import com.sy.adsdk.pkg.Logger

class SYDownloadReceiver : BroadcastReceiver() {

    /**
     * Builds the permission name from the package name that AppContextHolder holds. Before that
     * holder has a context, it falls back to a fixed name, so the value can differ depending on
     * when it is read.
     */
    companion object PermissionProvider {
        // Permission that guards the SDK's private download broadcasts
        val permissionName: String
            get() {
                val context = AppContextHolder.context
                return if (context != null) {
                    "${context.packageName}.download.PRIVATE_BROADCAST_PERMISSION"
                } else "com.sy.adsdk.download.PRIVATE_BROADCAST_PERMISSION"
            }
    }

    /**
     * Ignores a null intent and any action not listed below. An intent whose task parcel is
     * missing produces no callbacks.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            var downloadTask: DownloadTask? = null
            if (TextUtils.equals("com.sy.adsdk.download.notify_progress", intent.action)) {
                // API 33 and above use the typed getParcelableExtra overload. Older releases use
                // the untyped one, which returns the same task.
                downloadTask = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("downloadTask", DownloadTask::class.java)
                } else {
                    intent.getParcelableExtra("downloadTask")
                }
                // Missing byte counts default to 0, so listeners can receive 0/0 progress.
                val total = intent.getLongExtra("totalBytes", 0)
                val loaded = intent.getLongExtra("downloadedBytes", 0)

                val downloadNotifier = SYDownloadNotifier.instance
                // The listener list is looked up again inside the loop. Both lookups use the same
                // task key.
                if (downloadTask != null && downloadNotifier.listeners.get(
                        downloadTask.key()
                    ) != null
                ) {
                    for (listener in
                    downloadNotifier.listeners.get(downloadTask.key())!!) {
                        listener.onProgress(downloadTask, total, loaded)
                    }
                }
            } else if (TextUtils.equals("com.sy.adsdk.download.notify_status", intent.action)) {
                downloadTask = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("downloadTask", DownloadTask::class.java)
                } else {
                    intent.getParcelableExtra("downloadTask")
                }
                // A missing status extra reads as 0. That matches no case below, so no callback
                // fires.
                val status = intent.getIntExtra("status", 0)
                val downloadNotifier = SYDownloadNotifier.instance
                if (downloadTask != null) {
                    val downloadDispatcher = DownloadDispatcher.instance
                    // The match uses packageName + "_" + versionCode, not key(). The dispatcher's
                    // current task is replaced only when this string equals its currentKey, and
                    // this happens before any listener is checked.
                    if (TextUtils.equals(
                            downloadTask.packageName + "_" + downloadTask.versionCode,
                            downloadDispatcher.currentKey
                        )
                    ) {
                        downloadDispatcher.currentTask = downloadTask
                    }
                    Logger.log("updateDownloadStatus, key=" + downloadTask.key() + ", status=" + status)
                    Logger.log("mNotifyMap = " + downloadNotifier.listeners)
                    // The tasks map is updated only inside the listener loop. If no listener is
                    // registered for the key, status 2 and 5 leave the map unchanged.
                    if (downloadNotifier.listeners.containsKey(downloadTask.key())) {
                        for (listener in
                        downloadNotifier.listeners.get(downloadTask.key()).orEmpty()) {
                            // Status codes sent by the download process; others are ignored
                            when (status) {
                                2 -> {
                                    listener.onStart(downloadTask)
                                    downloadNotifier.tasks.put(downloadTask.id, downloadTask)
                                }
                                3 -> listener.onPaused(downloadTask)
                                4 -> listener.onComplete(downloadTask)
                                // Status 5 only removes the task by id and calls no listener.
                                // Repeating it once per listener is harmless, because later
                                // removals find nothing.
                                5 -> downloadNotifier.tasks.remove(downloadTask.id)
                                6 -> listener.onFinished(downloadTask.result)
                            }
                        }
                    }
                }
            } else if (TextUtils.equals("com.sy.adsdk.download.will_install_pkg", intent.action)) {
                // A missing requestId becomes an empty string, so listeners always receive a
                // non-null value.
                val requestId = intent.getStringExtra("requestId") ?: ""
                val installedPkg = intent.getStringExtra("installed_pkg")
                if (installedPkg != null) {
                    val downloadNotifier = SYDownloadNotifier.instance
                    Logger.log("通知回调，安装成功 pkgName=$installedPkg, requestId=$requestId")
                    Logger.log("mNotifyMap=" + downloadNotifier.listeners)
                    // The dispatcher is told about every install broadcast that carries a package
                    // name, even when no listener is registered. Listeners here are looked up by
                    // the installed package name itself.
                    DownloadDispatcher.instance.packageInstalled(installedPkg)
                    if (downloadNotifier.listeners.containsKey(installedPkg)) {
                        for (listener in
                        downloadNotifier.listeners.get(installedPkg).orEmpty()) {
                            listener.onInstalled(requestId)
                        }
                    }
                }
            } else if (TextUtils.equals("com.sy.adsdk.download.notify_fail", intent.action)) {
                downloadTask = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("downloadTask", DownloadTask::class.java)
                } else {
                    intent.getParcelableExtra("downloadTask")
                }
                // Missing errorCode reads as 0. errorMsg stays null and is passed to onFailed
                // unchanged.
                val errorCode = intent.getIntExtra("errorCode", 0)
                val errorMsg = intent.getStringExtra("errorMsg")

                val downloadNotifier = SYDownloadNotifier.instance
                if (downloadTask != null && downloadNotifier.listeners.get(
                        downloadTask.key()
                    ) != null
                ) {
                    for (listener in
                    downloadNotifier.listeners.get(downloadTask.key())!!) {
                        listener.onFailed(downloadTask, errorCode, errorMsg)
                    }
                }

            }
        }
    }


} // SYDownloadReceiver()
