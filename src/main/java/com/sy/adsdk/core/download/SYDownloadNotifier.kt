/*
 * Keeps per-key lists of DownloadListener objects behind a lazily built singleton. Adding and
 * removing are synchronized on the instance, so the plain ArrayLists inside the ConcurrentHashMap
 * change under one lock. PackageReceiver keeps PackageRegistry's state map in step with install
 * and removal broadcasts and refreshes the registry when that map changes.
 */
package com.sy.adsdk.core.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.sy.adsdk.pkg.DownloadDispatcher
import com.sy.adsdk.pkg.DownloadListener
import com.sy.adsdk.pkg.DownloadTask
import com.sy.adsdk.pkg.Logger
import com.sy.adsdk.pkg.PackageRegistry
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

class SYDownloadNotifier {
    private var downloadReceiver: SYDownloadReceiver? = null
    private var packageReceiver: PackageReceiver? = null

    @Volatile private var listeners = ConcurrentHashMap<String, MutableList<DownloadListener>>()
    /**
     * Entries can disappear once their key string is no longer referenced elsewhere.
     */
    var tasks = WeakHashMap<String, DownloadTask>()

    private object InstanceInitializer : () -> SYDownloadNotifier {
        override fun invoke(): SYDownloadNotifier {
            return SYDownloadNotifier()
        }
    }

    @Synchronized
    fun addListener(key: String, listener: DownloadListener) {
        val list =
                listeners[key] ?: ArrayList<DownloadListener>().also { listeners[key] = it }
        // The same listener added twice under one key is stored once.
        if (!list.contains(listener)) {
            list.add(listener)
        }
    }

    @Synchronized
    fun removeListener(key: String, listener: DownloadListener) {
        if (listeners.containsKey(key)) {
            val list = listeners[key]
            list?.remove(listener)
            // Emptied lists are dropped, so no key maps to an empty list.
            if (list?.isEmpty() == true) {
                listeners.remove(key)
            }
        }
    }

    inner class PackageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            Logger.log("intent.action=" + intent.action)
            if (TextUtils.equals(Intent.ACTION_PACKAGE_ADDED, intent.action)) {
                val uri = intent.data
                // The package name is the URI's scheme-specific part; a broadcast without data
                // throws here.
                val pkgName = uri!!.schemeSpecificPart
                if (context != null) {
                    Logger.log("pkgName=$pkgName")
                    PackageRegistry.instance.let {
                        if (PackageRegistry.packages.contains(pkgName)) {
                            // Only the first install broadcast for a registered package sets its
                            // state and refreshes; repeats do nothing.
                            if (!PackageRegistry.states.containsKey(pkgName)) {
                                PackageRegistry.states[pkgName] = true
                                it.refresh(context)
                            }
                        }
                    }
                }
            } else if (TextUtils.equals(Intent.ACTION_PACKAGE_REMOVED, intent.action)) {
                val uri1 = intent.data
                val pkgName1 = uri1!!.schemeSpecificPart
                PackageRegistry.instance.let {
                    if (context != null && PackageRegistry.packages.contains(pkgName1)) {
                        if (PackageRegistry.states.containsKey(pkgName1)) {
                            PackageRegistry.states.remove(pkgName1)
                            it.refresh(context)
                        }
                    }
                }
                // This cancel runs even for unregistered packages or a null context.
                DownloadDispatcher.instance.cancel(pkgName1)
            }
        }
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SYDownloadNotifier.InstanceInitializer)
    }
}
