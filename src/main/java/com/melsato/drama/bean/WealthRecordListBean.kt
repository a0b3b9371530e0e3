package com.melsato.drama.bean

/**
 * Holds one gold record, with the time and the amount stored as text.
 */
data class WealthRecordListBean(
    val createTime: String,
    val descs: String,
    val gold: String
)
