/*
 * Holds one address entry; only isSelect is mutable, and it starts false.
 */
package com.melsato.drama.bean

data class AddressLinkageListBean(
    val code: String, val id: String, val name: String,
    var isSelect: Boolean = false
)
