/*
 * Writes one tagged log line for each non-null argument: the outgoing URL, the request parameters
 * and the received data, in that order.
 */
package com.jallazo.sdk.net

import com.jallazo.sdk.utils.LogUtils

object HttpLogger {
    fun logHttp(url: String? = null, params: String? = null, data: String? = null) {
        url?.run {
            LogUtils.log("--HttpManager--", "发送请求： $this")
        }
        params?.run {
            LogUtils.log("--HttpManager--", "请求参数： $this")
        }
        data?.run {
            LogUtils.log("--HttpManager--", "接收请求：$this")
        }
    }

}
