package com.melsato.drama.bean

/**
 * 艺人列表
 */
data class ArtistListBean(
    val artdesc: String,
    val createTime: Int,
    val id: Int,
    val name: String,
    val picPath: String
)
