/*
 * Wraps one page of artists together with the current and total page numbers.
 */
package com.melsato.drama.bean

data class ArtistBean(val list: List<ArtistListBean>, val nowPage: Int, val totalPage: Int)
