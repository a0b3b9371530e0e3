/*
 * Immutable holder of a uuid and regtime, both kept as plain strings.
 */
package com.melsato.drama.bean

data class RegisterBean(
    val uuid: String,
    val regtime: String
)
