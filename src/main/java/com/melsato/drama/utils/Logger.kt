package com.melsato.drama.utils

import android.util.Log
import app.constants.ApiPaths

/**
 * Every level writes only when ApiPaths.isDebug() is true, otherwise messages are dropped. Request
 * logging uses error, so it appears at error level.
 */
class Logger {
    companion object {
        @JvmStatic
        fun debug(tag: String, msg: String) {
            if (ApiPaths.isDebug()) {
                Log.d(tag, msg)
            }
        }

        @JvmStatic
        fun error(tag: String, msg: String) {
            if (ApiPaths.isDebug()) {
                Log.e(tag, msg)
            }
        }

        @JvmStatic
        fun info(tag: String, msg: String) {
            if (ApiPaths.isDebug()) {
                Log.i(tag, msg)
            }
        }

        @JvmStatic
        fun verbose(tag: String, msg: String) {
            if (ApiPaths.isDebug()) {
                Log.v(tag, msg)
            }
        }
    }
}
