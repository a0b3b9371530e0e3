/*
 * Tag-like pair with a string id, Serializable so instances work with Java serialization.
 */
package com.melsato.drama.bean

import java.io.Serializable

data class TagList(
    val id: String,
    val name: String
) : Serializable
