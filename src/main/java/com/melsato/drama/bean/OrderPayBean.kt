/*
 * Immutable holder of the signed payment request fields for one order.
 */
package com.melsato.drama.bean

data class OrderPayBean(
    val appid: String,
    val noncestr: String,
    val orderNum: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: Long,
    val appPayKey: String
)
