package com.melsato.drama.bean

/**
 * 描述：关注/被关注的人
 */
data class GzUserBean(
    val nickname: String? = "",
   val avatar:String?="",
    val uuid:String?=""
)
