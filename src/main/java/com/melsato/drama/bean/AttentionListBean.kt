/*
 * Holds an attention list entry; attention defaults to true, and the entry inherits code from
 * BaseBean.
 */
package com.melsato.drama.bean

class AttentionListBean(
    var name: String = "",
    var attention: Boolean = true,
    var img: String = ""
) : BaseBean()
