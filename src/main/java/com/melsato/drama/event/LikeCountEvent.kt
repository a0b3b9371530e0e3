/*
 * Event object with nullable Int status and isLike fields, both defaulting to 0.
 */
package com.melsato.drama.event

class LikeCountEvent(var status: Int? = 0, var isLike: Int? = 0)
