/*
 * Every field has a default, so an instance needs no arguments; only nickname is nullable.
 */
package com.melsato.drama.bean

data class MyCareListBean(
    val avatar: String = "",
    val nickname: String? = "",
    var status: Int = 0,
    val uuid: String = ""
)
