/*
 * Stores and reads key-value data through the app's SpStorage, passing one fixed file name with
 * every call so all keys share one file. The store is taken once from AppHelp when the object is
 * first used. While it is null, writes are dropped and most getters return null instead of the
 * default, but getFloat returns defValue.
 */
package com.melsato.drama.utils

import com.melsato.drama.base.AppHelp
import java.lang.reflect.Type

object SharedPrefs {

    private const val SHARE_FILE_NAME = "OPERA_MUCH_share_file"

    private var store:SpStorage? = null

    /**
     * Runs on first access to SharedPrefs, so AppHelp.instance must be ready by then; the store is
     * not looked up again.
     */
    init {
        store = AppHelp.instance.spStorage
    }

    @JvmStatic
    fun  putString(key:String,value:String){
        if (store==null){
            return
        }
        store!!.putString(SHARE_FILE_NAME,key,value)

    }
    @JvmStatic
    fun  getString(key: String): String? {
        // Passes an empty string as the default.
        return getString(key, "")
    }
    @JvmStatic
    fun  getString(key: String, defValue: String?): String? {
        return if (store == null) null else store!!.getString(
            SHARE_FILE_NAME,
            key, defValue
        )

    }

    fun  putBoolean(key: String, value: Boolean) {
        if (store == null) return
        store!!.putBoolean(SHARE_FILE_NAME, key, value)
    }
    fun getBoolean(key: String): Boolean? {
        return getBoolean(key, false)
    }
    fun  getBoolean(key: String, defValue: Boolean): Boolean? {
        return if (store == null) null else store!!.getBoolean(
            SHARE_FILE_NAME,
            key, defValue
        )

    }
    @JvmStatic
    fun  putInt(key: String, value: Int) {
        if (store == null) return
        store!!.putInt(SHARE_FILE_NAME, key, value)
    }
    @JvmStatic
    fun  getInt(key: String, defValue: Int): Int? {
        return if (store == null) null else store!!.getInt(
            SHARE_FILE_NAME,
            key, defValue
        )

    }
    @JvmStatic
    fun  putFloat(key: String, value: Float) {
        if (store == null) return
        store!!.putFloat(SHARE_FILE_NAME, key, value)

    }
    @JvmStatic
    fun  getFloat(key: String, defValue: Float): Float {
        // defValue is returned when the store is null or holds no value for the key.
        return if (store == null) defValue else store!!.getFloat(
            SHARE_FILE_NAME,
            key, defValue
        )
    }
    fun  putObject(key: String, objects:Any) {
        if (store == null) return
        store!!.putObject(SHARE_FILE_NAME, key, objects)
    }
    @JvmStatic
    fun  <T> getObject(key: String, clazz: Class<T>): T? {
        return if (store == null) null else store!!.getObject(SHARE_FILE_NAME, key, clazz)

    }
    /**
     * Takes a reflect Type so generic targets such as a parameterized list can be read; the Class
     * overload covers plain types.
     */
    @JvmStatic
    fun  <T> getObject(key: String, typeOfT: Type): T? {
        return if (store == null) null else store!!.getObject(
            SHARE_FILE_NAME,
            key, typeOfT
        )

    }
}
