/*
 * Wraps a generic response, where code 0 means success and data is optional.
 */
package com.jallazo.sdk.bean

class HttpRespondBean<T> {

    //返回状态
    var code = 0

    //返回信息
    var msg = ""

    var data: T? = null

    val isSuccess get() = code == 0

    class BaseBean
}
