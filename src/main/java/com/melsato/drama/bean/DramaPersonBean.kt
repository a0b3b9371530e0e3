/*
 * A named entry with a type label and image string, built on BaseBean.
 */
package com.melsato.drama.bean

class DramaPersonBean(
    var name: String = "",
    var type: String = "",
    var img: String = ""
) :
    BaseBean()
