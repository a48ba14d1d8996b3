package com.evraria.lib_base.listener

/**
 * Hands a result back to the caller.
 */
interface BaseCallBackListener<T> {
    fun onSuccess(data: T)
}
