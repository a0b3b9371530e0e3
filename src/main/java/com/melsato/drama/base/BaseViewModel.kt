package com.melsato.drama.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiException
import network.RetrofitClient
import com.melsato.drama.bean.HttpResponBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseViewModel<M: JsonSerializer> : ViewModel() {
    /**
     * createModel runs while this base class is being constructed, so subclass properties are not
     * yet initialized when it is called.
     */
    val model = createModel()
    val uiEvents by lazy { UiEvents() }
    abstract fun createModel(): M

    inner class UiEvents {
        val messageEvent by lazy { UILiveEvent<String>() }
        val voidEvent by lazy { UILiveEvent<Void>() }
        val toastEvent by lazy { UILiveEvent<String>() }
    }

    private fun handleErrorCode(code: Int) {
        when (code) {
            4104 -> {
                AppHelp.instance.logout()
            }
        }
    }

    fun launchGO(
        block: suspend CoroutineScope.() -> Unit,
        error: (ApiException) -> Unit = { uiEvents.toastEvent.postValue(it.errorMessage) },
        showLoading: Boolean = true,
        complete: suspend CoroutineScope.() -> Unit = {},
    ) {
        if (showLoading) uiEvents.messageEvent.call()
        viewModelScope.launch {
            try {
                // Only block runs on IO; error and complete run back on viewModelScope's main
                // dispatcher.
                withContext(Dispatchers.IO) { block() }
            } catch (e: Throwable) {
                error(RetrofitClient.toApiException(e))
            } finally {
                complete()
                // Runs after every launch, even when showLoading was false and no loading event
                // was sent.
                uiEvents.voidEvent.call()
            }
        }
    }

    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> HttpResponBean<T>,
        success: (T) -> Unit,
        error: (ApiException) -> Unit = { uiEvents.toastEvent.postValue(it.errorMessage) },
        showLoading: Boolean = true,
        showError: Boolean = true,
        complete: suspend CoroutineScope.() -> Unit = {},
    ) {
        if (showLoading) uiEvents.messageEvent.call()
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val response = block()
                    if (response.isSuccess) {
                        response.data
                    } else {
                        if (showError) uiEvents.toastEvent.postValue(response.msg)
                        // Thrown so the catch below also passes this code and message to error,
                        // after any toast above.
                        throw ApiException(response.code, response.msg)
                    }
                }
                // A successful response with null data skips success; complete still runs.
                if (result != null) {
                    success(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                error(RetrofitClient.toApiException(e))
            } finally {
                complete()
                if (showLoading) uiEvents.voidEvent.call()
            }
        }
    }
}
