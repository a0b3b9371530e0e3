package com.melsato.drama.bean

/**
 * One row of the local download table, keyed by videoId.
 */
class DownLoadVideoInfoEntity {
    var videoId: Long = 0
    var userId: String = ""
    var downUrl: String = ""
    var fileName: String = ""
    var savePath: String = ""
    var videoName: String? = null
    var videoLogo: String? = null
    var videoTag: String? = null
    var videoAuthor: String? = null
    var totalSize: Long = 0
    var downSize: Long = 0
}
