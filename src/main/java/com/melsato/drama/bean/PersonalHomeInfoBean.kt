/*
 * Immutable holder of a profile's avatar, nickname, uuid and two integer fields.
 */
package com.melsato.drama.bean

data class PersonalHomeInfoBean(
    val avatar: String,
    val isgz: Int,
    val homeBrowse: Int,
    val nickname: String,
    val uuid: String
)
