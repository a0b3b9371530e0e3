/*
 * Plain data record whose five fields are all required, non-null constructor arguments.
 */
package com.melsato.drama.bean

data class OperasTypeBeanList(
    val classics: String,
    val createTime: Int,
    val id: Int,
    val name: String,
    val picPath: String
)
