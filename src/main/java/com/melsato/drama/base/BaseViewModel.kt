/*
 * Runs network work for view models on the IO dispatcher inside viewModelScope, and reports
 * progress and failures through UiEvents live events that a screen observes. Every launch variant
 * ends in launchGO or launchOnlyResult: the loading event fires before the coroutine starts,
 * failures become ApiException through RetrofitClient and go to an error handler, and complete
 * runs before loading is dismissed. launchOnlyResult also unwraps HttpResponBean, so a failed
 * response and a thrown error follow one path.
 */
package com.melsato.drama.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiException
import network.RetrofitClient
import com.melsato.drama.bean.HttpResponBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseViewModel<M: JsonSerializer> : ViewModel() {
    /**
     * Renaming the getter to model keeps its JVM signature from clashing with getModel below.
     */
    @get:JvmName("model")
    val model = createModel()

    fun getModel(): M = model
    val uiEvents by lazy { UiEvents() }
    /**
     * Called once from this base class's initializer, before any subclass property initializer has
     * run.
     */
    abstract fun createModel(): M

    inner class UiEvents {
        val showLoadingEvent by lazy { UILiveEvent<String>() }
        val dismissLoadingEvent by lazy { UILiveEvent<Void>() }
        val toastEvent by lazy { UILiveEvent<String>() }
        val showToastEvent get() = toastEvent

        // BaseActivity reads the events through calls.
        fun showLoadingEvent() = showLoadingEvent
        fun dismissLoadingEvent() = dismissLoadingEvent
        fun toastEvent() = toastEvent
    }

    private fun handleErrorCode(code: Int) {
        // Only code 4104 gets extra handling; any other code passes through with no effect here.
        when (code) {
            4104 -> {
                AppHelp.getInstance().logout()
            }
        }
    }

    /** The default error handler: toasts the failure's message. */
    private val toastError: (ApiException) -> Unit = { uiEvents.toastEvent.postValue(it.errorMessage) }

    // A lone trailing lambda is the block.
    fun launchGO(block: suspend CoroutineScope.() -> Unit) = launchGO(block, complete = {})

    fun launchSafely(block: suspend CoroutineScope.() -> Unit) = launchGO(block, complete = {})

    fun launchSafely(
        block: suspend CoroutineScope.() -> Unit,
        error: (ApiException) -> Unit = toastError,
        showLoading: Boolean = true,
        complete: suspend CoroutineScope.() -> Unit = {},
    ) = launchGO(block, error, showLoading, complete)

    fun launchGO(
        block: suspend CoroutineScope.() -> Unit,
        error: (ApiException) -> Unit = toastError,
        showLoading: Boolean = true,
        complete: suspend CoroutineScope.() -> Unit = {},
    ) {
        if (showLoading) uiEvents.showLoadingEvent.call()
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { block() }
            } catch (e: Throwable) {
                // Rethrown so that cancelling viewModelScope still stops the coroutine instead of
                // being reported as an API error.
                if (e is CancellationException) throw e
                error(RetrofitClient.toApiException(e))
            } finally {
                // Runs on success, failure and cancellation alike; here the dismiss event is sent
                // even when showLoading was false.
                complete()
                uiEvents.dismissLoadingEvent.call()
            }
        }
    }

    /**
     * showLoading goes by position into isShowDialog, and isNetCache stays true, so showLoading
     * alone decides the dialog.
     */
    fun <T> launchWithResult(
        block: suspend CoroutineScope.() -> HttpResponBean<T>,
        success: (T) -> Unit,
        error: (ApiException) -> Unit = toastError,
        showLoading: Boolean = true,
    ) = launchOnlyResult(block, success, error, showLoading)

    /**
     * isShowDialog and isNetCache both say whether the loading dialog shows; isShowError and
     * isShowToast whether a failure is toasted (by the default error handler too).
     */
    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> HttpResponBean<T>,
        success: (T) -> Unit,
        error: (ApiException) -> Unit = toastError,
        isShowDialog: Boolean = true,
        isShowError: Boolean = true,
        complete: suspend CoroutineScope.() -> Unit = {},
        isShowToast: Boolean = true,
        isNetCache: Boolean = true,
    ) {
        // Both flags must hold: isShowDialog true with isNetCache false gives no dialog.
        val showLoading = isShowDialog && isNetCache
        val showError = isShowError && isShowToast
        if (showLoading) uiEvents.showLoadingEvent.call()
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val response = block()
                    if (response.isSuccess()) {
                        response.data
                    } else {
                        if (showError) uiEvents.toastEvent.postValue(response.msg)
                        // Thrown inside withContext so that the catch below treats a server-side
                        // failure like a transport one, including the 4104 check.
                        throw ApiException(response.code, response.msg)
                    }
                }
                // A successful response with null data calls neither success nor error.
                if (result != null) {
                    success(result)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                val apiException = RetrofitClient.toApiException(e)
                handleErrorCode(apiException.code)
                // Compared by identity: with showError false the default toast is skipped, but a
                // caller's own handler still runs.
                if (showError || error !== toastError) error(apiException)
            } finally {
                complete()
                if (showLoading) uiEvents.dismissLoadingEvent.call()
            }
        }
    }
}
