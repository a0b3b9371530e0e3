/*
 * Holds one task record with its award, status and two counts.
 */
package com.melsato.drama.bean

data class VideoTaskBean(
    val award: String,
    val taskId: Int,
    val title: String,
    val status: Int,
    val totalCount: Int,
    val wacthCount: Int
)
