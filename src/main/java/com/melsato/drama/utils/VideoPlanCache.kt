package com.melsato.drama.utils

import com.melsato.drama.base.AppHelp

/**
 * 本地存贮接口
 */
object VideoPlanCache {
    // 存贮文件名字
    private const val FILE_NAME = "VIDEO_PLAN_FILE"
    /**
     * The store is read once, when the object is initialised. If it is null then, every getter
     * returns null (getFloat returns def) and every write is dropped.
     */
    private var store: SpStorage? =
        AppHelp.getInstance().spStorage

    /**
     * 获取存贮的String字符串, 如果不存在则返回空字符串
     *
     * @param key 存贮的key
     * @return String 数据
     */
    @JvmStatic
    fun getString(key: String): String? {
        return getStringOrDefault(key, "")
    }

    /**
     * 获取存贮的String字符串, 如果不存在则返回传入的默认值
     *
     * @param key 存贮的key
     * @param def 默认值
     * @return String 数据
     */
    @JvmStatic
    fun getStringOrDefault(key: String, def: String?): String? {
        // With no store this returns null, not def.
        return if (store == null) null else store!!.getString(FILE_NAME, key, def)
    }

    /**
     * 存贮String字符串
     *
     * @param key   存贮的key
     * @param value 需存贮的数据
     */
    @JvmStatic
    fun putString(key: String, value: String) {
        if (store != null) {
            store!!.putString(FILE_NAME, key, value)
        }
    }

    /**
     * 获取存贮的long值
     *
     * @param key 存贮的key
     * @return 数据
     */
    @JvmStatic
    fun getLong(key: String): Long? {
        return if (store == null) null else store!!.getLong(FILE_NAME, key)
    }

    /**
     * 存贮long类型的值
     */
    @JvmStatic
    fun putLong(key: String, value: Long) {
        if (store != null) {
            store!!.putLong(FILE_NAME, key, value)
        }
    }

    /**
     * 获取存贮的int值, 如果不存在则返回传入的默认值
     *
     * @param key 存贮的key
     * @param def 默认值
     * @return 数据
     */
    @JvmStatic
    fun getInt(key: String, def: Int): Int? {
        return if (store == null) null else store!!.getInt(FILE_NAME, key, def)
    }

    /**
     * 存贮int类型的值
     *
     * @param key   存贮的key
     * @param value 数值
     */
    @JvmStatic
    fun putInt(key: String, value: Int) {
        if (store != null) {
            store!!.putInt(FILE_NAME, key, value)
        }
    }

    /**
     * 删除某个键对应的值
     *
     * @param key 存贮的key
     */
    fun remove(key: String) {
        if (store != null) {
            store!!.remove(FILE_NAME, key)
        }
    }

    /**
     * 清空所有值
     */
    fun clear() {
        if (store != null) {
            store!!.clear(FILE_NAME)
        }
    }

    /**
     * Passes false as the default. null comes back only when there is no store.
     */
    fun getBoolean(key: String): Boolean? {
        return getBooleanOrDefault(key, false)
    }

    fun getBooleanOrDefault(key: String, def: Boolean): Boolean? {
        return if (store == null) null else store!!.getBoolean(FILE_NAME, key, def)
    }

    fun <T> getObject(key: String, clazz: Class<T>): T? {
        return if (store == null) null else store!!.getObject(
            FILE_NAME, key, clazz
        )
    }

    /**
     * 存贮boolean类型的值
     *
     * @param key   存贮的key
     * @param value 数值
     */
    fun putBoolean(key: String, value: Boolean) {
        if (store != null) {
            store!!.putBoolean(FILE_NAME, key, value)
        }
    }

    /**
     * 存贮对象
     *
     * @param key     存贮的key
     * @param objects 需存贮的数据
     */
    fun putObject(key: String, objects: Any) {
        if (store != null) {
            store!!.putObject(FILE_NAME, key, objects)
        }
    }

    /**
     * def is used only when there is no store. It is not passed to the store lookup.
     */
    @JvmStatic
    fun getFloat(key: String, `def`: Float): Float {
        return if (store != null)
            store!!.getFloat(FILE_NAME, key)
        else
            `def`
    }

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        if (store != null) {
            store!!.putFloat(FILE_NAME, key, value)
        }
    }
}
