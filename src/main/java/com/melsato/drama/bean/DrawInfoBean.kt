/*
 * Groups the address, order and shop item of one draw.
 */
package com.melsato.drama.bean

data class DrawInfoBean(
    val addressInfo: CollagAddressBean,
    val orderInfo: OrderInfo,
    val shopInfo: ExchangeListBean
)
