package com.melsato.drama.view.fancier.ui

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melsato.drama.bean.CommentListBean
import com.melsato.drama.bean.Dlist

/**
 * One row of the post detail list: the post itself (type 1 cover / 2 grid, from the post) or one
 * of its comments (type 3).
 */
class FancierMultiItem(
    val fancierList: Dlist,
    val commentList: CommentListBean,
    override val itemType: Int
) : MultiItemEntity {
    constructor(dlist: Dlist) : this(dlist, CommentListBean(), dlist.itemType)
}
