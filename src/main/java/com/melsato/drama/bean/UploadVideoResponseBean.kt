/*
 * Immutable holder of four non-null strings that describe a video upload response.
 */
package com.melsato.drama.bean

data class UploadVideoResponseBean(
    val uploadAddress: String,
    val uploadAuth: String,
    val uploadRequestId: String,
    val uploadVideoId: String
)
