package com.melsato.drama.utils

import com.jallazo.sdk.utils.DeviceInfoStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Counts as shown in the lists ("9999", "1.2w") and epoch-second times as dates.
 */
object NumberFormatter {

    @JvmStatic
    fun format(count: Int): String {
        return if (count < 10000) count.toString() else String.format(Locale.US, "%.1fw", count / 10000f)
    }

    @JvmStatic
    fun formatCount(count: Int) = format(count)

    @JvmStatic
    fun formatLargeNumber(count: Int) = format(count)

    /** Epoch seconds as "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun formatTime(seconds: Int): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(seconds * 1000L))
    }

    @JvmStatic
    fun getImei(): String = DeviceInfoStore.getInstance().getImei() ?: ""
}
