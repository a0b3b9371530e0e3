/*
 * Immutable holder of a sign-in date, gold amount, two flags and td.
 */
package com.melsato.drama.bean

data class SignBean(
    val date: String,
    val gold: Int,
    val isSign: Boolean,
    val td: Int,
    val todayStatus: Boolean
)
