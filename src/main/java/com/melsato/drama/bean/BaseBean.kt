/*
 * Base class for beans; its read-only code is nullable and defaults to 0 when not passed.
 */
package com.melsato.drama.bean

open class BaseBean (val code: Int? = 0)
