/*
 * Holds one page of video list entries with its current and total page numbers.
 */
package com.melsato.drama.bean

data class VideoBean(
    val list: List<VideoListBean>,
    val nowPage: Int,
    val totalPage: Int
)
