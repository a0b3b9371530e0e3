package com.melsato.drama.bean

/**
 * The three sub-lists of the library page: types, people and new dramas (LibraryListBean's typelist,
 * perlist and operaslist).
 */
data class LibraryChildBean(
    val moreTypeBeans: MutableList<OperasTypeBeanList>?,
    val dramaPersonBeans: MutableList<ArtistListBean>?,
    val videoListBeans: MutableList<VideoListBean>?,
)
