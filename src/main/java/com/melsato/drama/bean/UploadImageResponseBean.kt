/*
 * Immutable holder of six non-null strings that describe an image upload response.
 */
package com.melsato.drama.bean

data class UploadImageResponseBean(
    val uploadAddress: String,
    val uploadAuth: String,
    val uploadFileUrl: String,
    val uploadImageId: String,
    val uploadImageUrl: String,
    val uploadRequestId: String
)
