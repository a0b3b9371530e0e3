/*
 * Immutable tag with an integer id and tname; equality compares both fields.
 */
package com.melsato.drama.bean

data class Tag(
    val id: Int,
    val tname: String
)
