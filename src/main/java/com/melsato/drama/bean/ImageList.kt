/*
 * Serializable holder for a cover, a file path and type.
 */
package com.melsato.drama.bean

import java.io.Serializable

data class ImageList(
    val cover: String,//封面
    val suppliesPath: String,//文件路径
    val type: Int
):Serializable
