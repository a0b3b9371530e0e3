/*
 * Groups one ad position's platform entries in config, with its id, custom name and mark id.
 */
package com.melsato.drama.bean

import java.util.ArrayList

class AdConfigPosBean {
    var config: ArrayList<AdConfigPlatformBean> = ArrayList()
    var customName: String = ""
    var id = 0
    var markId: String = ""
}
