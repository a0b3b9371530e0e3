/*
 * Debug-gated logging: each level forwards to android.util.Log only when
 * ApiPaths.INSTANCE.isDebug() returns true, and otherwise drops the message. The @JvmStatic
 * companion functions let Java call Logger.error(...) directly, and printer returns the companion
 * itself for callers using that form.
 */
package com.melsato.drama.utils

import android.util.Log
import app.constants.ApiPaths

class Logger {
    companion object {
        /** The logger itself, as callers that write Logger.printer.error(...) read it. */
        val printer get() = Companion

        @JvmStatic
        fun debug(tag: String, msg: String) {
            if (ApiPaths.INSTANCE.isDebug()) {
                Log.d(tag, msg)
            }
        }

        @JvmStatic
        fun error(tag: String, msg: String) {
            if (ApiPaths.INSTANCE.isDebug()) {
                Log.e(tag, msg)
            }
        }

        @JvmStatic
        fun info(tag: String, msg: String) {
            if (ApiPaths.INSTANCE.isDebug()) {
                Log.i(tag, msg)
            }
        }

        @JvmStatic
        fun verbose(tag: String, msg: String) {
            if (ApiPaths.INSTANCE.isDebug()) {
                Log.v(tag, msg)
            }
        }
    }
}
