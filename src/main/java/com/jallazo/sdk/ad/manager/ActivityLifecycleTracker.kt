/*
 * Counts the activities that are started and not yet stopped, to tell when the app leaves the
 * foreground. Each resumed activity becomes SceneControlManager's current activity. When the count
 * drops to zero, HotStartManager gets the background time and preloads the splash ad.
 */
package com.jallazo.sdk.ad.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

/***************
 *
 * @Desc Activity创生周期的管理类
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Started minus stopped activities, so zero means none is visible.
     */
    private var activityCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        activityCount++
    }

    override fun onActivityResumed(activity: Activity) {
                SceneControlManager.getInstance().activity=activity
    }

    override fun onActivityPaused(activity: Activity) {
        HotStartManager.getInstance().lastBackgroundTime = System.currentTimeMillis()
    }

    override fun onActivityStopped(activity: Activity) {
        // Android starts the next activity before it stops the previous one, so switching screens
        // goes 1 → 2 → 1 and never reaches zero here.
        activityCount--
        if (activityCount == 0) {
            HotStartManager.getInstance().lastBackgroundTime = System.currentTimeMillis()
            HotStartManager.getInstance().preloadSplash(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
