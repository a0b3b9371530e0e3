/*
 * Open base class giving Gson serialization of maps without HTML escaping, so characters like <
 * and = stay literal, plus an ApiService fetched lazily from HttpClientManager.
 */
package com.melsato.drama.base

import com.google.gson.GsonBuilder
import app.network.ApiService
import app.network.HttpClientManager

open class JsonSerializer {
    fun toJson2(obj: Map<String, Any?>): String {
        val gson = GsonBuilder()
            .disableHtmlEscaping() // 禁用Html转义
            .create()
        val json: String = gson.toJson(obj)
        return json
    }

    private val clientLazy = lazy {
        HttpClientManager.getInstance().getApiService();
    }

    val client: ApiService
        get() = clientLazy.value

}
