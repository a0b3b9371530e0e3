package com.melsato.drama.net.phonenum

import android.app.Activity
import android.content.pm.ActivityInfo
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/**
 * Sets up the one-click login page shown over [activity] for [authHelper]: the page is portrait
 * only, set when it starts and again each time the screen comes back.
 */
class PhoneAuthPageHelper private constructor(
    private val activity: Activity,
    private val authHelper: PhoneNumberAuthHelper?
) {
    fun start() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun resume() {
        if (authHelper != null) start()
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity, authHelper: PhoneNumberAuthHelper?) = PhoneAuthPageHelper(activity, authHelper)
    }
}
