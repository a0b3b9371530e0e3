/*
 * One page of feed entries, with dlist null when absent and num and page defaulting to 0.
 */
package com.melsato.drama.bean

data class DynamicListsBean(
    val dlist: MutableList<Dlist>? = null,
    val num: Int = 0,
    val page: Int = 0
)
