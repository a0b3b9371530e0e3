package com.melsato.drama.bean

import java.io.Serializable

/**
 * 描述：积分兑换详情列表
 */
data class ExchangeListBean(
    val cover: String,
    val exchangeNum: Int,
    val id: Int,
    val needGold: Int,
    val title: String,
    val type: Int,
    val money: String,
    val needMoney: String,
    val shopinfo: MutableList<String>,
    val sid: Int,
    val status: Int
):Serializable
