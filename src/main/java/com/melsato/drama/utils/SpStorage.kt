package com.melsato.drama.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Key-value store over one SharedPreferences file per name; objects are kept as JSON.
 */
class SpStorage(context: Context) {
    private val appContext = context.applicationContext ?: context
    private val gson = Gson()

    private fun sp(file: String): SharedPreferences = appContext.getSharedPreferences(file, Context.MODE_PRIVATE)

    fun putString(file: String, key: String, value: String?) = sp(file).edit().putString(key, value).apply()

    fun getString(file: String, key: String, def: String?): String? = sp(file).getString(key, def)

    fun putBoolean(file: String, key: String, value: Boolean) = sp(file).edit().putBoolean(key, value).apply()

    fun getBoolean(file: String, key: String, def: Boolean): Boolean = sp(file).getBoolean(key, def)

    fun putInt(file: String, key: String, value: Int) = sp(file).edit().putInt(key, value).apply()

    fun getInt(file: String, key: String, def: Int): Int = sp(file).getInt(key, def)

    fun putFloat(file: String, key: String, value: Float) = sp(file).edit().putFloat(key, value).apply()

    fun getFloat(file: String, key: String, def: Float = 0f): Float = sp(file).getFloat(key, def)

    fun putLong(file: String, key: String, value: Long) = sp(file).edit().putLong(key, value).apply()

    fun getLong(file: String, key: String): Long = sp(file).getLong(key, 0L)

    fun remove(file: String, key: String) = sp(file).edit().remove(key).apply()

    fun clear(file: String) = sp(file).edit().clear().apply()

    fun putObject(file: String, key: String, value: Any) = putString(file, key, gson.toJson(value))

    fun <T> getObject(file: String, key: String, clazz: Class<T>): T? =
        getString(file, key, null)?.takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, clazz) }

    fun <T> getObject(file: String, key: String, type: Type): T? =
        getString(file, key, null)?.takeIf { it.isNotEmpty() }?.let { gson.fromJson<T>(it, type) }
}
