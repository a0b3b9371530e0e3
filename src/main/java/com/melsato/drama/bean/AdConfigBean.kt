/*
 * Holds an ad configuration: counts, expiry values, an error code with a message, and the
 * per-position configs kept in rts.
 */
package com.melsato.drama.bean

import java.util.ArrayList

class AdConfigBean {
    var adCount = 0
    var configExpireMinutes = 0
    var expire = 0
    var error = 0
    var lSpace = 0
    var msg: String = ""
    var noADtime = 0
    var pSpace = 0
    var rts: ArrayList<AdConfigPosBean> = ArrayList()
    var sSpace = 0
}
