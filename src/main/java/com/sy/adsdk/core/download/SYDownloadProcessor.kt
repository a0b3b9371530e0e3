/*
 * Coordinates file downloads for the SDK. Requests are checked against stored download records,
 * given an id, notification id and file path, inserted into the DownloadRecord table and queued,
 * and at most five are handed to TaskRunnable instances at a time. Progress, status changes and
 * failures are reported through updateDownloadProgress, updateDownloadStatus and
 * sendDownloadFailed, which write the table, broadcast the task under a permission and redraw the
 * task's notification when one is registered. init must run first: it opens the database, stores
 * the context that every broadcast needs and registers the package and notification receivers.
 * When a package is added or replaced, its signing certificate is compared with a stored
 * pending-install signature, and a match broadcasts the install and clears the record, the APK and
 * the notification.
 */
package com.sy.adsdk.core.download

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.sy.adsdk.R
import com.sy.adsdk.pkg.ActiveWork
import com.sy.adsdk.pkg.ApkInstallHelper
import com.sy.adsdk.pkg.AppContextHolder
import com.sy.adsdk.pkg.DownloadDatabase
import com.sy.adsdk.pkg.DownloadDbHelper
import com.sy.adsdk.pkg.DownloadRecord
import com.sy.adsdk.pkg.DownloadStorageInitializer
import com.sy.adsdk.pkg.DownloadTask
import com.sy.adsdk.pkg.FileNameUtils
import com.sy.adsdk.pkg.IdGenerator
import com.sy.adsdk.pkg.InstallCallback
import com.sy.adsdk.pkg.Logger
import com.sy.adsdk.pkg.NotificationHelper
import com.sy.adsdk.pkg.TaskDispatcher
import com.sy.adsdk.pkg.TaskQueue
import com.sy.adsdk.pkg.TaskRunnable

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Queue state, receivers and database setup all live on one instance configured by init, so
 * callers reach the lazily created instance through getInstance.
 */
class SYDownloadProcessor {

    /**
     * Set only as the last step of init, so a second init call returns early.
     */
    var inited = false
    /**
     * Null until init. updateDownloadStatus, updateDownloadProgress and sendDownloadFailed send no
     * broadcast while it is null, though the first two still write the database first.
     */
    var context: Context? = null

    var helper: DownloadDbHelper? = null
    /**
     * Created in init. Its builders map decides which tasks have a notification to redraw, and its
     * lastUpdateTime throttles progress redraws for all tasks together.
     */
    var notificationHelper: NotificationHelper? = null

    var packageReceiver: PackageReceiver? = null

    /**
     * Pending tasks, checked by downloadId before adding so the same id is not queued twice;
     * processNextTask polls it while holding a lock on this object.
     */
    val taskQueue = TaskQueue()
    /**
     * Tasks handed to a runnable, keyed by downloadId; its size is what processNextTask compares
     * with the limit of five.
     */
    val activeTasks = ConcurrentHashMap<String, DownloadTask>()
    /**
     * Running work per downloadId; pauseDownload looks up the worker here to raise its pause flag.
     */
    val activeWorks = ConcurrentHashMap<String, ActiveWork>()

    var notificationReceiver:SYDownloadNotificationReceiver?= null

    /**
     * Callbacks keyed by download URL, called by notifyProgressListeners with the total size and a
     * chunk of bytes.
     */
    var progressListeners = ConcurrentHashMap<String,(Long,ByteArray)-> Unit>()

    /**
     * Runs on the dispatcher thread. A task that already has a downloadId is queued directly
     * without touching the database; otherwise an existing record is reused or discarded, and a
     * new record is created only when none is kept.
     */
    fun startDownload(task: DownloadTask) {

        TaskDispatcher.post {
            if (!TextUtils.isEmpty(task.downloadId)) {
                // A duplicate id is ignored, so repeated calls for a task already pending do
                // nothing.
                if (!taskQueue.contains(task.downloadId)) {
                    taskQueue.add(task)
                    processNextTask()
                }
                return@post
            }

            var record: DownloadRecord? = null
            // Notifiable tasks match records by package name, others by URL, so two notifiable
            // tasks for the same package resolve to one record.
            if(task.isNotifiable()){
                DownloadDatabase.getInstance().let {
                    record = it.findByPackage(task.packageName)
                }
            }else{
                DownloadDatabase.getInstance().let {
                    record = it.findByUrl(task.url)
                }
            }
            Logger.log("startDownload record=${record}")
            if (record != null) {
                val downloadFile = File(record.filePath)
                // recreate becomes true when the record was deleted; the incoming task then
                // continues below with its empty downloadId and receives a new one.
                var recreate = false
                // A finished record (status 4) is trusted only when the file length equals
                // totalBytes. For example, a record of 10,485,760 bytes with a 9,000,000-byte file
                // is deleted together with the file and rebuilt.
                if (record.status == 4 && downloadFile.exists()) {
                    Logger.log("目标文件大小：${downloadFile.length()}, 数据库记录：${record.totalBytes}")
                    // 检查下载完成文件大小是否与记录一致
                    if (downloadFile.length() == record.totalBytes) {
                        // 已经下载完成，不需要下载
                        return@post
                    } else {
                        // 已经下载的部分与数据库不符，文件有问题
                        DownloadDatabase.getInstance().deleteRecord(record.downloadId)
                        downloadFile.delete()
                        recreate = true
                    }
                } else if (!downloadFile.exists()){
                    // 删除不存在的下载记录
                    DownloadDatabase.getInstance().deleteRecord(record.downloadId)
                    // A record whose file is gone is dropped. A record whose file is present and
                    // whose status is anything other than 4 falls through and is reused.
                    recreate = true
                }

                // When the record is kept, the stored record, not the incoming task, is what gets
                // queued here, so the record's downloadId and filePath are used.
                if (!recreate && !taskQueue.contains(record.downloadId)) {
                    taskQueue.add(record.toTask())
                    processNextTask()
                }
                // Only a kept record ends here, whether just queued or already pending; a deleted
                // one falls through and a new record is built from the incoming task.
                if (!recreate) return@post
            }
            // 记录不存在，创建任务
            val database = DownloadDatabase.getInstance()
            if (TextUtils.isEmpty(task.downloadId)) {
                task.downloadId = IdGenerator.nextId()
            }
            // 生成通知id
            if(task.notificationId == 0){
                // toInt keeps the low 32 bits of the millisecond clock and the mask clears the top
                // four bits, giving a non-negative id. For example, low bits 0xF1234567 become
                // 0x01234567.
                task.notificationId = (System.currentTimeMillis().toInt() and 0x0fffffff  )
            }
            // A filePath supplied by the caller is kept. Otherwise the path depends on fileType
            // and needs AppContextHolder's context; with no context the path stays empty.
            if(TextUtils.isEmpty(task.filePath)){
                AppContextHolder.getContext()?.let {
                    if(TextUtils.equals(task.fileType,"apk")){
                        // APKs go to ad_downloads under the app's external Downloads directory,
                        // named packageName_<name>.apk when a package name is known, where <name>
                        // is FileNameUtils.toFileName of the URL.
                        val fileName = if(TextUtils.isEmpty(task.packageName)){
                            "${FileNameUtils.toFileName(task.url)}.${task.fileType}"
                        }else{
                            "${task.packageName}_${FileNameUtils.toFileName(task.url)}.${task.fileType}"
                        }
                        val cacheDir = File(it.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ad_downloads")
                        Logger.log("DownloadApkDirectory: ${cacheDir.absolutePath}, exists=${cacheDir.exists()}")
                        if(!cacheDir.exists()){
                            Logger.log("创建成功 ${cacheDir.mkdirs()}")
                        }
                        task.filePath = File(cacheDir,fileName).absolutePath
                    } else {
                        // 生成保存的文件
                        val fileName:String = FileNameUtils.toFileName(task.url)
                        // Other files go to syad/dld in internal storage and are named from the
                        // URL alone, so two tasks with the same URL map to the same file.
                        val cacheDir = File(it.filesDir, "syad/dld")
                        if (!cacheDir.exists()) {
                            cacheDir.mkdirs()
                        }
                        task.filePath = File(cacheDir,fileName).absolutePath
                    }
                }
            }

            // The record copies the task field by field, including the id, notification id and
            // path set above, and uses createTime for both timestamps.
            val newRecord = DownloadRecord().apply {
                this.downloadId = task.downloadId
                this.url = task.url
                this.type = task.type
                this.title = task.title
                this.packageName = task.packageName
                this.versionName = task.versionName
                this.iconUrl = task.iconUrl
                this.requestId = task.requestId
                this.updateTime = task.createTime
                this.createTime = task.createTime
                this.notificationId = task.notificationId
                this.status = task.status
                this.filePath = task.filePath
                this.source = task.source
                this.priority = task.priority
                this.extra = task.extra
                this.fileType = task.fileType
            }
            val db = database.writableDb
            // insert returns the new row id or -1. A thrown error or a missing writable database
            // is also treated as -1.
            val id = if (db != null) {
                try {
                    db.insert("DownloadRecord", null, newRecord.toContentValues())
                } catch (e: Throwable) {
                    Logger.log(e)
                    -1L
                }
            } else {
                -1L
            }
            Logger.log("startDownload insert result id=$id")
            // Only a stored task is queued, but processNextTask runs either way so tasks already
            // pending can still start.
            if(id > 0){
                taskQueue.add(task)
            }
            processNextTask()
        }
    }

    /**
     * Loads the record on the dispatcher thread and passes a task rebuilt from it to
     * startDownload. When that task carries the record's downloadId, startDownload takes its early
     * branch and queues it unless the id is already pending.
     */
    fun restartDownload(downloadId: String?) {
        if (downloadId.isNullOrEmpty()) {
            return
        }

        TaskDispatcher.post {
            val record = DownloadDatabase.getInstance().findById(downloadId)
            if (record != null) {
                startDownload(record.toTask())
            }
        }
    }

    /**
     * Starts at most one task per call, and only while fewer than five are active. Here it runs
     * after each enqueue; an empty queue makes poll return null and the method return.
     */
    fun processNextTask() {
        Logger.log("processNextTask")
        if (activeTasks.size < 5) {
            // 限制最多开启5个下载任务
            val task = synchronized(taskQueue) {
                taskQueue.pendingTasks.poll()
            } ?: return

            // The task is marked active before the runnable is posted, so the next call already
            // counts it toward the limit.
            activeTasks[task.downloadId] = task
            TaskDispatcher.post(TaskRunnable(this, task))
        }
    }

    /**
     * 下载状态变化：更新数据库 -> 通知Client -> 更新通知栏
     */
    fun updateDownloadStatus(task: DownloadTask, status: Int) {
        // The database write happens for every task, before the notifiable and context checks.
        // Non-notifiable tasks therefore get their status stored but no broadcast, notification or
        // install step.
        task.status = status
        // 更新数据库
        DownloadDatabase.getInstance().writableDb?.let { db ->
            try {
                val values = ContentValues()
                values.put("status", status)
                db.update("DownloadRecord", values, "downloadId=?", arrayOf(task.downloadId))
            } catch (e: Throwable) {
                Logger.log(e)
            }
        }
        if (!task.isNotifiable()) {
            return
        }
        if (context == null) {
            return
        }

        val intent = Intent()
        intent.action = "com.sy.adsdk.download.notify_status"
        val bundle = Bundle()
        bundle.putParcelable("downloadTask", task)
        bundle.putInt("status", status)
        intent.putExtras(bundle)
        context?.sendBroadcast(intent,SYDownloadReceiver.permissionProvider.getPermission())
        // 更新通知栏
        if(status != 6){
            notificationHelper?.let {
                if(it.builders.indexOfKey(task.notificationId) >= 0){
                    Logger.log("updateDownloadStatus notificationId=${task.notificationId}, status=$status")
                    // A fresh builder and views are made here instead of reusing the stored
                    // builder. Statuses other than 3, 4 and 5 get no text changes but still hide
                    // the progress bar.
                    val builder = it.createBuilder(task)
                    val remoteViews = it.createRemoteViews(task)
                    if(status == 3){
                        // 暂停
                        remoteViews.setTextViewText(R.id.syad_notify_tv_title,"暂停下载：${task.title}")
                        remoteViews.setTextViewText(R.id.syad_notify_tv_progress,"已暂停")
                        remoteViews.setTextColor(R.id.syad_notify_tv_action, it.context.resources.getColor(R.color.syad_color_white))
                        remoteViews.setTextViewText(R.id.syad_notify_tv_action,"继续")
                        remoteViews.setInt(R.id.syad_notify_tv_action, "setBackgroundResource", R.drawable.syad_bg_notify_button_download_pause)
                    } else if(status == 5){
                        remoteViews.setTextViewText(R.id.syad_notify_tv_title,"下载失败：${task.title}")
                        remoteViews.setTextViewText(R.id.syad_notify_tv_progress,"下载失败")
                        remoteViews.setTextColor(R.id.syad_notify_tv_action, it.context.resources.getColor(R.color.syad_color_white))
                        remoteViews.setTextViewText(R.id.syad_notify_tv_action,"继续")
                        remoteViews.setInt(R.id.syad_notify_tv_action, "setBackgroundResource", R.drawable.syad_bg_notify_button_download_pause)
                    }else if(status == 4){
                        remoteViews.setTextViewText(R.id.syad_notify_tv_title,"下载完成：${task.title}")
                        remoteViews.setTextViewText(R.id.syad_notify_tv_progress,"下载完成，点击安装")
                        remoteViews.setTextColor(R.id.syad_notify_tv_action, it.context.resources.getColor(R.color.syad_color_white))
                        remoteViews.setTextViewText(R.id.syad_notify_tv_action,"安装")
                        remoteViews.setInt(R.id.syad_notify_tv_action, "setBackgroundResource", R.drawable.syad_bg_notify_button_download_pause)
                    }
                    // 隐藏进度条
                    remoteViews.setViewVisibility(R.id.syad_notify_progress_bar,View.INVISIBLE)
                    builder.setCustomContentView(remoteViews)
                    it.notificationManager.notify(task.notificationId,builder.build())
                }
            }
        }

        // Status 4 also hands the file to ApkInstallHelper with an InstallCallback built from this
        // processor, task and status. This point is reached only for notifiable tasks once a
        // context is set.
        if(status == 4){
            ApkInstallHelper.install(context,task,InstallCallback(this, task, status))
        }
    }

    /**
     * Starts the install, and the callback given to ApkInstallHelper broadcasts status 6 for the
     * task through sendDownloadStatus when it runs. With no context nothing happens.
     */
    fun scheduleStatusBroadcast(task: DownloadTask) {
        context?.let {
            ApkInstallHelper.install(it,task) {
                sendDownloadStatus(this, task)
            }
        }
    }

    /**
     * Must run before downloads are reported. The database is opened at most once, guarded by its
     * own inited flag, and the writable and readable handles are stored before onDatabaseOpened is
     * called.
     */
    fun init(context: Context) {
        Logger.log("DownloadProcessor init mInited=${inited}")
        if (inited) {
            Logger.log("multi init DownloadProcessor")
            return
        }

        // 初始化数据库
        val database = DownloadDatabase.getInstance()
        if (!database.inited) {
            database.inited = true
            val openHelper = database.DbOpenHelper(context)
            database.writableDb = openHelper.writableDatabase
            database.readableDb = openHelper.readableDatabase
            database.dbHelper = openHelper
            database.onDatabaseOpened()
        }
        // Storing the context and notification helper here is what enables the broadcasts and
        // notification updates in the other methods.
        this.context = context
        notificationHelper = NotificationHelper(context)

        // Directory creation runs on the dispatcher thread, so init can return before the folders
        // exist; startDownload also creates them when missing.
        TaskDispatcher.post {
            // 创建下载目录
            val cacheDir = File(context.filesDir, "syad/dld")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val externalEmptyDir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"ad_downloads")
            if (!externalEmptyDir.exists()) {
                externalEmptyDir.mkdirs()
            }
            DownloadStorageInitializer.initialize(context)
        }

        // 注册安装监听
        val filter = IntentFilter()
        // Removal is registered too, but PackageReceiver acts only on added and replaced packages.
        // The package data scheme is required for these package actions to match the filter.
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        filter.addDataScheme("package")
        packageReceiver = PackageReceiver()
        context.registerReceiver(packageReceiver, filter)

        // 注册通知Receiver
        val notificationFilter = IntentFilter().apply {
            addAction("action_change_download_status")
        }
        notificationReceiver = SYDownloadNotificationReceiver()
        // Not exported, so only this app's own action_change_download_status broadcasts reach the
        // notification receiver.
        ContextCompat.registerReceiver(
            context,
            notificationReceiver!!,
            notificationFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )


        // Set only after every earlier step has completed without throwing.
        inited = true
    }

    /**
     * Reports an install only when the installed package has an entry from ApkInstallHelper and
     * its first signing certificate, as text, equals that entry's signature; anything else is
     * ignored.
     */
    inner class PackageReceiver: BroadcastReceiver(){
         override fun onReceive(context: Context?, intent: Intent?) {
             if (context == null || intent == null) {
                 return
             }
             try {
                 if (TextUtils.equals(
                         Intent.ACTION_PACKAGE_ADDED,
                         intent.action
                     ) || TextUtils.equals(
                         Intent.ACTION_PACKAGE_REPLACED,
                         intent.action
                     )
                 ) {
                     // For data of the form package:<name>, the scheme-specific part is the bare
                     // package name.
                     val installedPackageName = intent.data!!.schemeSpecificPart
                     // install_uuid is read only for the log.
                     val installId = intent.getStringExtra("install_uuid")

                     Logger.log("installedPackageName=${installedPackageName}, installId=${installId}")
                     // 读取安装状态 先通过包名获取安装监听
                     val willInstallInfo: ApkInstallHelper.WillInstallInfo? = ApkInstallHelper.getWillInstallInfo(context,installedPackageName)
                     Logger.log(
                         "willInstallInfo=${willInstallInfo}"
                     )
                     // Packages with no stored pending-install entry are ignored.
                     if(willInstallInfo == null){
                         return
                     }
                    // 签名校验 apk
                    val packageInfo = try {
                        // API 33 and later use the PackageInfoFlags overload, older versions the
                        // int flags. A package that cannot be found yields null and so never
                        // matches.
                        if (Build.VERSION.SDK_INT >= 33) {
                            context.packageManager.getPackageInfo(
                                installedPackageName,
                                PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNATURES.toLong())
                            )
                        } else {
                            context.packageManager.getPackageInfo(
                                installedPackageName,
                                PackageManager.GET_SIGNATURES
                            )
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        null
                    }
                    // 签名转字符串对比
                    var sign: String? = null
                    // Only the first signature is compared. toCharsString gives its hex text,
                    // which must equal the stored signature exactly.
                    if (packageInfo?.signatures != null && packageInfo.signatures!!.isNotEmpty()) {
                        sign = packageInfo.signatures?.get(0)?.toCharsString()
                    }
                    Logger.log("安装app的签名：${sign}")
                    if(!TextUtils.isEmpty(sign)){
                        // 安装包与下载包签名一致
                        if(sign == willInstallInfo.signature){
                            val intent = Intent()
                            intent.setAction("com.sy.adsdk.download.will_install_pkg")
                            val bundle = Bundle()
                            bundle.putString("installed_pkg", installedPackageName)
                            bundle.putString("requestId", willInstallInfo.requestId)
                            Logger.log("$installedPackageName" +
                                    "安装成功发送广告")
                            intent.putExtras(bundle)
                            // Sent under a permission named after the host app's package, or under
                            // the fixed SDK name when AppContextHolder has no context.
                            this@SYDownloadProcessor.context?.sendBroadcast(
                                intent,
                                AppContextHolder.getContext()?.let { it.packageName + ".download.PRIVATE_BROADCAST_PERMISSION" }
                                    ?: "com.sy.adsdk.download.PRIVATE_BROADCAST_PERMISSION"
                            )
                            // 删除数据库
                            DownloadDatabase.getInstance().deleteRecord(willInstallInfo.downloadId)
                            // 删除文件
                            val apkFile = File(willInstallInfo.apkPath)
                            // After the broadcast the record, the APK and the notification are
                            // removed, so a later queryApkDownloadInfo finds no record and checks
                            // the installed package instead.
                            if(apkFile.exists()){
                                apkFile.delete()
                            }
                            // 取消通知
                            if(willInstallInfo.notificationId != 0){
                                notificationHelper?.let {
                                    it.notificationManager.cancel(willInstallInfo.notificationId)
                                }
                            }
                        }
                    }
                 }
             } catch (e: Exception) {
                 // Any exception, including one from missing intent data, is logged and the
                 // broadcast is dropped.
                 Logger.log(e)
             }
         }
    }

    /**
     * Reports the state of a package and version from its stored record and removes stale records.
     * Returns null for an empty package name, for no record with no installed app, and for a
     * record it drops.
     */
    fun queryApkDownloadInfo(packageName: String?, versionName: String?): DownloadTask? {
        Logger.log("dldprocess queryApkDownloadInfo pkgName=${packageName}, versionName=$versionName")
        if (packageName.isNullOrEmpty()) {
            return null
        }
        var installed = false
        val database = DownloadDatabase.getInstance()
        var record = database.findByPackage(packageName)
        if (record == null) {
            if (!TextUtils.isEmpty(packageName)) {
                val packageInfo = AppContextHolder.getContext()?.let { context ->
                    var info: PackageInfo? = null
                    try {
                        val packageManager: PackageManager = context.packageManager
                        info = if (Build.VERSION.SDK_INT >= 33) {
                            packageManager.getPackageInfo(
                                packageName,
                                PackageManager.PackageInfoFlags.of(0L)
                            )
                        } else {
                            packageManager.getPackageInfo(packageName, 0)
                        }
                    } catch (e: Throwable) {
                        Logger.log(e)
                    }
                    info
                }
                // With no record, an installed package yields a task with an empty id and status
                // 7, carrying the requested version or an empty string.
                installed = packageInfo != null
            }
            if (installed) {
                return DownloadTask("").apply {
                    this.packageName = packageName
                    this.status = 7
                    this.versionName = versionName ?: ""
                }
            }
            return null
        }
        // The record counts as current only when its version equals versionName and its file
        // exists. Status 4 or 6 plus an installed package turns it into status 7 and deletes the
        // record, but the task built from it is still returned.
        if (TextUtils.equals(record.versionName, versionName) && File(record.filePath).exists()) {
            // 目标版本存在数据库
            if (record.status == 4 || record.status == 6) {
                // 已安装则更新状态并删除记录
                val pkgName = record.packageName
                if (!TextUtils.isEmpty(pkgName)) {
                    val packageInfo = AppContextHolder.getContext()?.let { context ->
                        var info: PackageInfo? = null
                        try {
                            val packageManager: PackageManager = context.packageManager
                            info = if (Build.VERSION.SDK_INT >= 33) {
                                packageManager.getPackageInfo(
                                    pkgName!!,
                                    PackageManager.PackageInfoFlags.of(0L)
                                )
                            } else {
                                packageManager.getPackageInfo(pkgName!!, 0)
                            }
                        } catch (e: Throwable) {
                            Logger.log(e)
                        }
                        info
                    }
                    installed = packageInfo != null

                }
                if (installed) {
                    record.status = 7
                    database.deleteRecord(record.downloadId)
                }
            }

            return record.toTask()
        }
        // 文件不存在且尚未下载
        if (!File(record.filePath).exists() && record.downloadedBytes == 0L) {
            return record.toTask()
        }

        // 删除数据库记录
        database.deleteRecord(record.downloadId)

        // Reached for a version mismatch with the file present, or a missing file after some bytes
        // were written. Only the record is deleted here, not the file.
        return null
    }

    /**
     * Stores both byte counts before any check, but copies only downloadedBytes onto the task.
     */
    fun updateDownloadProgress(task: DownloadTask, totalBytes: Long, downloadedBytes: Long) {
        // 更新数据库
        DownloadDatabase.getInstance().writableDb?.let { db ->
            try {
                val values = ContentValues()
                values.put("downloadedBytes", downloadedBytes)
                values.put("totalBytes", totalBytes)
                db.update("DownloadRecord", values, "downloadId=?", arrayOf(task.downloadId))
            } catch (e: Throwable) {
                Logger.log(e)
            }
        }
        task.downloadedBytes = downloadedBytes
        if (!task.isNotifiable()) {
            return
        }
        if (context == null) {
            return
        }

        val intent = Intent()
        intent.action = "com.sy.adsdk.download.notify_progress"
        val bundle = Bundle()
        bundle.putParcelable("downloadTask", task)
        bundle.putLong("totalBytes", totalBytes)
        bundle.putLong("downloadedBytes", downloadedBytes)
        intent.putExtras(bundle)
        context?.sendBroadcast(intent,SYDownloadReceiver.permissionProvider.getPermission())
        // 更新通知栏
        notificationHelper?.let {
            if(it.builders.indexOfKey(task.notificationId) >= 0){
                // The 500 ms window uses one lastUpdateTime on the helper, shared by every task,
                // so an update for one task can hold back another task's redraw within that
                // window.
                if(System.currentTimeMillis() - it.lastUpdateTime >= 500){
                    it.lastUpdateTime = System.currentTimeMillis()
                    // Unlike status updates, this reuses the stored builder, so the content intent
                    // set on completion stays attached to it.
                    val builder = it.builders.get(task.notificationId)
                    val remoteViews = it.createRemoteViews(task)
                    // Equal counts turn the notification into tap to install. On Android 7.0 and
                    // later the APK is shared through the FileProvider authority
                    // packageName.sysdkFileProvider with read permission, because file URIs cannot
                    // be passed to other apps there; earlier versions use the file URI.
                    if(totalBytes == downloadedBytes){
                        remoteViews.setTextViewText(R.id.syad_notify_tv_title,"下载完成：${task.title}")
                        remoteViews.setTextViewText(R.id.syad_notify_tv_progress,"下载完成，点击安装")
                        remoteViews.setViewVisibility(R.id.syad_notify_progress_bar,View.INVISIBLE)

                        val apkFile = File(task.filePath)
                        val context = it.context
                        val intent2 = Intent(Intent.ACTION_VIEW)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.0版本以上
                            // 第二个参数：
                            // 在AndroidManifest中的android:authorities值
                            intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            val contentUri = FileProvider.getUriForFile(
                                context, context.packageName + ".sysdkFileProvider",
                                apkFile
                            )
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent2.setDataAndType(contentUri, "application/vnd.android.package-archive")
                        } else {
                            intent2.setDataAndType(
                                Uri.fromFile(apkFile),
                                "application/vnd.android.package-archive"
                            )
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // 修改通知栏构造器
                        val pendingIntent = PendingIntent.getActivity(it.context,0,intent2,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        builder.setContentIntent(pendingIntent)
                    }else{
                        remoteViews.setTextViewText(R.id.syad_notify_tv_progress,"已完成：${it.formatSize(downloadedBytes)}, 总大小：${it.formatSize(totalBytes)}")
                        // Dividing as Float avoids Long division truncating to zero. For example,
                        // 25 MB of 100 MB gives 0.25 * 100 = 25 percent.
                        remoteViews.setProgressBar(R.id.syad_notify_progress_bar, 100,(downloadedBytes.toFloat() / totalBytes * 100).toInt(), false)
                        remoteViews.setViewVisibility(R.id.syad_notify_progress_bar,View.VISIBLE)
                    }
                    builder.setCustomContentView(remoteViews)
                    it.notificationManager.notify(task.notificationId,builder.build())
                }
            }

        }
    }

    /**
     * Only broadcasts the error code and message. It writes nothing to the database, so the stored
     * status stays whatever updateDownloadStatus last wrote.
     */
    fun sendDownloadFailed(task: DownloadTask, errorCode: Int, errorMsg: String?) {
        if (!task.isNotifiable()) {
            return
        }
        if (context == null) {
            return
        }

        val intent = Intent()
        intent.action = "com.sy.adsdk.download.notify_fail"
        val bundle = Bundle()
        bundle.putParcelable("downloadTask", task)
        bundle.putInt("errorCode", errorCode)
        bundle.putString("errorMsg", errorMsg)
        intent.putExtras(bundle)
        context?.sendBroadcast(intent, SYDownloadReceiver.permissionProvider.getPermission())
    }

    /**
     * Listeners are matched by exact URL. The ?. call also covers a listener removed between the
     * containsKey check and the lookup.
     */
    fun notifyProgressListeners(url: String, totalBytes: Long, content: ByteArray) {
        if (progressListeners.containsKey(url)) {
            progressListeners[url]?.invoke(totalBytes, content)
        }
    }

    /**
     * Only raises the worker's pause flag. compareAndSet leaves a flag that is already raised
     * unchanged, and an id with no active work or no worker does nothing.
     */
    fun pauseDownload(downloadId: String?) {
        if (downloadId.isNullOrEmpty()) {
            return
        }
        Logger.log("pauseDownload downloadId=${downloadId}, mActiveWorks=${activeWorks}")
        if (activeWorks.containsKey(downloadId)) {
            activeWorks[downloadId]?.let {
                // 修改work状态
                it.worker?.let { worker ->
                    worker.pauseRequested.compareAndSet(false, true)
                    Logger.log("pauseDownload mPauseDownload=${worker.pauseRequested.get()}")
                }
            }
        }
    }

    companion object {

        /**
         * Broadcasts status 6 directly, without the database write or notifiable check of
         * updateDownloadStatus; nothing is sent until init has set the context.
         */
        fun sendDownloadStatus(processor: SYDownloadProcessor, task: DownloadTask) {
            val intent = Intent()
            intent.action = "com.sy.adsdk.download.notify_status"
            val bundle = Bundle()
            bundle.putParcelable("downloadTask", task)
            bundle.putInt("status", 6)
            intent.putExtras(bundle)
            processor.context?.sendBroadcast(intent,SYDownloadReceiver.permissionProvider.getPermission())
        }

        /**
         * Created on first use under a lock, so concurrent first calls get the same processor.
         */
        private val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SYDownloadProcessor()
        }

        fun getInstance(): SYDownloadProcessor {
            return instance
        }
    }

}
