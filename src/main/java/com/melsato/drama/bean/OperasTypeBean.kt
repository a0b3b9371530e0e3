/*
 * Wraps one page of OperasTypeBeanList items together with nowPage and totalPage.
 */
package com.melsato.drama.bean

data class OperasTypeBean(
    val list: List<OperasTypeBeanList>,
    val nowPage: Int,
    val totalPage: Int
)
