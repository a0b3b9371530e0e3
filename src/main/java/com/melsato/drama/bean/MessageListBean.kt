/*
 * Describes one message entry; only status and messageType can be reassigned, and only cover and
 * sid are nullable.
 */
package com.melsato.drama.bean

/**
 * Because this is a data class, equals and hashCode include status and messageType, so changing
 * them changes both.
 */
data class MessageListBean(
    val avatar: String,
    val clickUrl: String,
    val content: String,
    val cover: String? = "",
    val createTime: Int,
    val id: String,
    val isClick: String,
    val isDel: Int,
    val myuuid: String,
    val nickname: String,
    val operateuuid: String,
    val sid: String? = "",
    var status: Int,
    val title: String,
    var messageType:String,
    val type: Int
)
