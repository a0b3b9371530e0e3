/*
 * Runs work off the main thread on one lazily created singleton backed by a single-thread
 * executor, so submitted jobs run one at a time in submission order. A Task is computed on that
 * worker, and its result is handed to deliver on the main looper.
 */
package com.melsato.drama.utils

import android.os.Handler
import com.melsato.drama.base.AppHelp
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class TaskExecutor private constructor() {
    private val executor: Executor? = Executors.newSingleThreadExecutor()

    private val mainHandler: Handler? = Handler(AppHelp.instance.context.mainLooper)

    interface Task<T> {
        fun compute(): T

        fun deliver(result: T)
    }

    /**
     * deliver is posted only after compute returns, so if compute throws, nothing is delivered.
     */
    inner class TaskRunnable<T>(private val task: Task<T>) : Runnable {
        override fun run() {
            val result: T = task.compute()
            mainHandler?.post(Runnable { task.deliver(result) })
        }
    }

    fun <T> execute(task: Task<T>) {
        executor?.execute(TaskRunnable<T>(task))
    }

    fun executeRunnable(runnable: Runnable?) {
        executor?.execute(runnable)
    }

    companion object {
        private var instance: TaskExecutor? = null

        val getInstance: TaskExecutor?
            get() {
                // Double-checked: the lock is taken only while no instance exists yet.
                if (instance == null) {
                    synchronized(TaskExecutor::class.java) {
                        if (instance == null) {
                            instance =
                                TaskExecutor()
                        }
                    }
                }
                return instance
            }


    }


}
