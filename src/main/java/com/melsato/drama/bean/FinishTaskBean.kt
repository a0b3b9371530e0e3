/*
 * Holds a task's id together with its award and gold values.
 */
package com.melsato.drama.bean

data class FinishTaskBean(
    val award: Int,
    val gold: Int,
    val tId: Int
)
