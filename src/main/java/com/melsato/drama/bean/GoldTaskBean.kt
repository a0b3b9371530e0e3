/*
 * Groups rule text, sign-in day and list, and video tasks.
 */
package com.melsato.drama.bean

data class GoldTaskBean(
    val ruleExplain: MutableList<String>,
    val signDay: Int,
    val signList: MutableList<SignBean>,
    val videoTask: MutableList<VideoTaskBean>
)
