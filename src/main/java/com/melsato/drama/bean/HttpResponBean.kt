/*
 * Wraps code, message and nullable payload; code 0 means success.
 */
package com.melsato.drama.bean

data class HttpResponBean <T>(
    var code: Int=0,
    var msg: String="",
    var data: T?=null
){
    fun isSuccess() : Boolean {
        return code ==0
    }
}
