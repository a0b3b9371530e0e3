package com.melsato.drama.utils

import android.app.Activity
import android.content.Intent
import java.util.Stack

/**
 * The activities the app has open, oldest first. Activities that finished by other means drop out
 * when the stack is read.
 */
class AppManager private constructor() {
    private val stack = Stack<Activity>()

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance() = instance
    }

    fun addActivity(activity: Activity) {
        stack.add(activity)
    }

    fun activityStack(): Stack<Activity> {
        stack.removeAll { it.isFinishing || it.isDestroyed }
        return stack
    }

    fun currentActivity(): Activity? = activityStack().lastOrNull()

    /** Finishes the activity, handing intent back as its result when given. */
    fun finishActivity(activity: Activity, intent: Intent?) {
        stack.remove(activity)
        if (intent != null) {
            activity.setResult(Activity.RESULT_OK, intent)
        }
        activity.finish()
    }
}
