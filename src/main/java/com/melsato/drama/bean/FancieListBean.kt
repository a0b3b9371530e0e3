/*
 * Holds a list entry whose view type depends on its image count, for a multi-type adapter.
 */
package com.melsato.drama.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class FancieListBean(
    var name: String="",
    var likeCount: Int = 0,
    var content: String="",
    var tips: MutableList<String> = mutableListOf(),
    var img: MutableList<String> = mutableListOf()
) : BaseBean(), Serializable, MultiItemEntity {

    override val itemType: Int get() {
        return when {
            // Two or more images select type 2; zero or one selects 1.
            img.size > 1 -> 2
            else -> 1
        }
    }
}
