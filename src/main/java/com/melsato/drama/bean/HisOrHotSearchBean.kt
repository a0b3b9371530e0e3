package com.melsato.drama.bean

/**
 *描述：历史或热门搜索
 */
data class HisOrHotSearchBean(
    val code: Int,
    val data: MutableList<String>,
    val msg: String
)
