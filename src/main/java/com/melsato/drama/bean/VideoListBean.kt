/*
 * Holds one video entry as a serializable record that can feed a multi-type list adapter. It
 * carries counters, media paths, download sizes and flags, and the isAd flag picks which row type
 * the item reports.
 */
package com.melsato.drama.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Every field has a default, so the record can be built with no arguments. Only isLike, isgz,
 * isSelector and isAd are var, so only those can change after creation.
 */
data class VideoListBean(
    val browseCount: Int = 0,
    val collectCount: Int = 0,
    val content: String? = "",
    val cover: String? = "",
    val avatar: String? = "",
    val uuid: String? = "",
    val downloadCount: Int = 0,
    val totalSize: Long = 0,
    val downSize: Long = 0,
    val hot: Int = 0,
    val likeCount: Int = 0,
    var isLike: Int = 0,
    var isgz: Int = 0,
    val plan: Float = 0f,
    val oname: String? = "",
    val shareCount: Int = 0,
    val adPage: Int = 0,
    val source: String? = "",
    val tag: List<Any>? = null,
    val gzuser: GzUserBean? = null,
    val title: String? = "",
    val videoId: Int = 0,
    val nowBrowse: Int = 0,
    val videoPath: String? = "",
    val nickname: String? = "",
    var isSelector: Boolean = false,
    var isAd:Boolean=false,
) : Serializable ,MultiItemEntity {
    // Ad items use view type 2, regular videos view type 1
    override val itemType: Int get() {
        // isAd is read again on every access, so changing isAd later changes the reported type.
        return if (isAd) 2 else 1
    }

}
