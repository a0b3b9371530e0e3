/*
 * Delivers each value set on this LiveData at most once: setValue raises one shared pending flag,
 * and wrapped observers must clear it before forwarding.
 */
package com.melsato.drama.base

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class UILiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Wrap the observer so each value set is delivered only once
        super.observe(owner, Observer { t ->
            dispatchIfPending(observer, t)
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    private fun dispatchIfPending(observer: Observer<in T>, t: T) {
        // Only the first wrapper to see the flag forwards the value; an observer that subscribes
        // later and receives the retained value finds the flag already cleared.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }

    /**
     * 仅供没参数的情况 调用
     */
    @MainThread
    fun call() {
        setValue(null)
    }
}
