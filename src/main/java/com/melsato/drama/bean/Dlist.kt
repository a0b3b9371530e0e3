/*
 * Holds one feed entry: author, text, counters, images, tags, comments and an optional video. It
 * is Serializable, and its item type picks the list row layout.
 */
package com.melsato.drama.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class Dlist(
    var avatar: String? = "",
    var content: String? = "",
    var createTime: Int = 0,
    var id: String? = "",
    var isgz: Int = 0,
    @get:JvmName("isLike")
    @set:JvmName("setLike")
    var isLike: Int = 0,
    var likeCount: Int = 0,
    var shareCount: Int = 0,
    var remakeCount: Int = 0,
    var list: List<ImageList> = emptyList(),
    var tag: MutableList<TagList>? = null,
    val remarkList: List<CommentListBean> = emptyList(),
    var nickname: String? = "",
    var status: Int = 0,
    val uuid: String? = "",
    val operate: String? = "",
    val videoListBean: VideoListBean?=null//视频对象

) : Serializable, MultiItemEntity {
    /**
     * Returns 2 when list has two or more images; zero or one image (e.g. size 1) gives type 1.
     */
    override val itemType: Int get() {
        if (list.size > 1) return 2
        return 1
    }
}
