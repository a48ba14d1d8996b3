/*
 * Both methods use MMKV's default instance, which needs MMKV.initialize to have run first;
 * BaseApplication does that in initNormalSdk. A key should be read with a default of the same type
 * it was saved with: after save("k", 3), read it with get("k", 0).
 */
package com.evraria.lib_base.utils

import com.tencent.mmkv.MMKV

/**
 * Key-value store over MMKV; the type of the value (or of the default) picks the MMKV call.
 */
object MmkvUtils {

    fun save(key: String, value: Any) {
        val mmkv = MMKV.defaultMMKV()
        // Any other type throws; a Double such as 3.0 is not a Float and throws too.
        when (value) {
            is String -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            else -> throw IllegalArgumentException("unsupported type ${value.javaClass}")
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defaultValue: T): T {
        val mmkv = MMKV.defaultMMKV()
        // The type of the default picks the decode call, and the result is cast to T unchecked. A
        // null default falls into the else branch and throws.
        return when (defaultValue) {
            is String -> mmkv.decodeString(key, defaultValue)
            is Boolean -> mmkv.decodeBool(key, defaultValue)
            is Int -> mmkv.decodeInt(key, defaultValue)
            is Long -> mmkv.decodeLong(key, defaultValue)
            is Float -> mmkv.decodeFloat(key, defaultValue)
            else -> throw IllegalArgumentException("unsupported type ${defaultValue?.javaClass}")
        } as T
    }
}
