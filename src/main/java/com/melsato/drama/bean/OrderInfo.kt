/*
 * Immutable value holder for an order's description, payment, shipping and integer status.
 */
package com.melsato.drama.bean

data class OrderInfo(
    val desc: String,
    val express: String,
    val logistics: String,
    val payTime: String,
    val paytype: String,
    val status: Int,
    val trade_no: String
)
