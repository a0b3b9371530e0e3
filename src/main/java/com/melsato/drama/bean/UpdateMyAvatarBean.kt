/*
 * Immutable wrapper around one avatar string; data class equality compares that string.
 */
package com.melsato.drama.bean

data class UpdateMyAvatarBean(
    val avatar: String
)
