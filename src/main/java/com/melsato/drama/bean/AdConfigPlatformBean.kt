/*
 * Describes one platform entry of an ad position, with ids, flags and a weight.
 */
package com.melsato.drama.bean

class AdConfigPlatformBean {
    var appid: String = ""
    var isvideo = 0
    var platformId = 0
    var posid: String = ""
    var templete = 0
    var weight = 0
}
