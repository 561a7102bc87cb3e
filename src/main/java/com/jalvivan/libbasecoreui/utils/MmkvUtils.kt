/*
 * Each call goes straight to the default MMKV instance, so written values persist across launches.
 */
package com.jalvivan.libbasecoreui.utils

import com.tencent.mmkv.MMKV

/** Boolean and String values in the default MMKV. */
object MmkvUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, default: T): T = MMKV.defaultMMKV().run {
        // The runtime type of the default picks the decoder: a Boolean default reads a boolean,
        // and anything else is cast to String?. Callers must therefore pass a Boolean, String or
        // null default.
        if (default is Boolean) decodeBool(key, default) else decodeString(key, default as String?)
    } as T

    @JvmStatic
    fun put(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }

    @JvmStatic
    fun put(key: String, value: String?) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
