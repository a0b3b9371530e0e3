/*
 * Shared static helpers: image cropping to JPEG bytes, phone-number checking, version and channel
 * lookup, login checks, connectivity checks and an app restart. Several read
 * MainApplication.instance or AppHelp.getInstance(), so they assume the application object is
 * already created. getVersionCode and getChannel also supply fields that SignInterceptor adds to
 * requests.
 */
package com.melsato.drama.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.TextUtils
import com.meituan.android.walle.WalleChannelReader
import com.melsato.drama.MainApplication
import com.melsato.drama.base.AppHelp
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern

object AppUtils {
    /**
     * Crops the top-left square whose side is the shorter edge, with no scaling because source and
     * target rects match; a 1080x1920 bitmap yields its top 1080x1080. The copy uses RGB_565, so
     * alpha is lost, and it is encoded as JPEG at quality 100. When isDeleteBmp is true the source
     * is recycled after drawing and must not be used afterwards.
     */
    fun compressBitmap(bmp: Bitmap, isDeleteBmp: Boolean): ByteArray? {
        var targetWidth = 0
        var targetHeight = 0
        if (bmp.height > bmp.width) {
            targetWidth = bmp.width
            targetHeight = bmp.width
        } else {
            targetWidth = bmp.height
            targetHeight = bmp.height
        }
        val newbmp = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(newbmp)
        canvas.drawBitmap(
            bmp,
            Rect(0, 0, targetWidth, targetHeight),
            Rect(0, 0, targetWidth, targetHeight),
            null
        )
        if (isDeleteBmp) {
            bmp.recycle()
        }
        val baos = ByteArrayOutputStream()
        newbmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        newbmp.recycle()
        var b: ByteArray? = baos.toByteArray()

        try {
            baos.close()
        } catch (e: Exception) {
        }
        return b
    }


    /**
     * 判断手机号码是否正确
     */
    fun isPhoneNumber(num: String): Boolean {
        // Prefixed numbers are eleven digits, e.g. "13800000000". Eight bare digits without a
        // prefix, e.g. "12345678", do not match.
        val p: Pattern = Pattern.compile(
            "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(14[5-9])|(166)|(19[8,9]))\\d{8}$"
        ) // 验证手机号
        // matches() requires the whole string to fit the pattern, so any extra character makes it
        // fail.
        return p.matcher(num).matches()
    }

    /**
     * Returns 0 when the package lookup throws NameNotFoundException.
     */
    fun getVersionCode(): Int {
        var versionCode = 0
        try {
            versionCode = MainApplication.instance.applicationContext.packageManager
                .getPackageInfo(MainApplication.instance.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return versionCode
    }

    /**
     * Returns an empty string when the lookup throws.
     */
    fun getVersionName(): String {
        var versionName: String = ""
        try {
            versionName = MainApplication.instance.applicationContext.packageManager
                .getPackageInfo(MainApplication.instance.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return versionName
    }

    /**
     * Reads the channel Walle stored in the APK; a missing, empty or "0" channel becomes "operas".
     */
    fun getChannel(): String {
        val channel = WalleChannelReader.getChannel(MainApplication.instance)
        return if (TextUtils.isEmpty(channel) || ("0" == channel)) "operas" else channel!!
    }

    fun isLoggedIn(): Boolean {
        return if (!AppHelp.getInstance().isLoggedIn()) {
            false
        } else true
    }

    /**
     * 登录校验
     *
     * @return boolean true 已经登录
     */
    fun requireLogin(): Boolean {
        // Unlike isLoggedIn, this also shows a "未登录" toast when the user is not logged in.
        if (!AppHelp.getInstance().isLoggedIn()) {
            ToastUtils2.show("未登录")
            return false
        }
        return true
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager == null) {
                return false
            }
            val activeNetwork = connectivityManager.getActiveNetwork()
            val nc = connectivityManager.getNetworkCapabilities(activeNetwork)
            nc != null &&
                    (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            if (connectivityManager == null) {
                return false
            }
            val info = connectivityManager.activeNetworkInfo
            info != null && (info.type == ConnectivityManager.TYPE_WIFI || info.type == ConnectivityManager.TYPE_MOBILE)
        }
    }

    fun restartApp(context: Context) {
        val PackageName: String = context.getPackageName()
        val intent: Intent? = context.getPackageManager().getLaunchIntentForPackage(PackageName)
        // NEW_TASK with CLEAR_TASK clears the existing task, so the launch activity starts in a
        // fresh task.
        intent?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

}
