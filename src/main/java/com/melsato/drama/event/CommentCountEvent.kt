/*
 * Event object with one nullable Int status, which defaults to 0.
 */
package com.melsato.drama.event

class CommentCountEvent(var status: Int? = 0)
