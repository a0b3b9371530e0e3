/*
 * Holds one comment entry with its author, text, time and like state, as a Serializable object.
 */
package com.melsato.drama.bean

import java.io.Serializable

data class CommentListBean(
    var avatar :String? = "",
    var content : String? = "" ,
    var createTime  : Int = 0,//发布时间
    var likeCount : Int = 0,//评论点赞数量
    var isLike : Int = 0,//是否点赞
    var id : String? = "",
    var nickname : String? = "",
    var uuid : String? = ""
): Serializable
