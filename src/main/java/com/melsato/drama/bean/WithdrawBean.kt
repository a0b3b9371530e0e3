/*
 * Wraps a single integer gold amount.
 */
package com.melsato.drama.bean

data class WithdrawBean(
    val gold: Int
)
