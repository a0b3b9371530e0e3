/*
 * Holds app settings with fallback defaults and builds a link from smUrl by appending the package
 * name and stored uuid.
 */
package com.melsato.drama.bean

import com.melsato.drama.MainApplication
import com.melsato.drama.base.AppHelp

class ConfigBean(
    val checkStatus : Int = 0,
    val isShowBeforeAd : Boolean = false,
    val isShowVideoAd : Boolean = false,
    val newUserShowVideoTime : Int = 3,// 新用户免费观看多少末尾集数
    val goodsFreeMail : Int = 0,//购买商品，包邮的最低价格
    var freight :Int = 15,//邮费
    var wechatPay :Int = 0,//是否开启微信支付
    var aliPay :Int = 0,//是否开启支付宝支付
    var notice :String = "",
    var smUrl :String = "",
    var switch :Int = 0,
    var imgList : List<String> = emptyList(),
    var refererUrl :String = "",
){
    /**
     * Each parameter starts with &, so smUrl must already carry a query part; values are appended
     * without URL encoding.
     */
    fun getSuanMingUrl():String{
        val packageName = MainApplication.instance.packageName
        return smUrl + "&packagename=" + packageName + "&uuid=" + AppHelp.getInstance().uuid
    }
}
