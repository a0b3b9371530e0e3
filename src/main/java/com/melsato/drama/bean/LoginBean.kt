/*
 * Holds login profile data on top of BaseBean; userId is the only optional constructor argument.
 */
package com.melsato.drama.bean

class LoginBean(
    val avatar: String,
    val mobile: String,
    val upstatus: Int,
    val isShow: Int,
    val nickname: String,
    val uuid: String,
    val isWx: Boolean,
    val userId: String = ""
):BaseBean()
