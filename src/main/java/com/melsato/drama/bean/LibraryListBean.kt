package com.melsato.drama.bean

/*
* 描述：图库列表
 */
data class LibraryListBean(
    val operaslist: MutableList<VideoListBean>,
    val perlist: MutableList<ArtistListBean>,
    val typelist: MutableList<OperasTypeBeanList>,
)
