package com.evraria.lib_base

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

/**
 * Base application: runs the app's own setup (initNormalSdk) before the third-party SDKs
 * (initThirdSdk). Subclasses call super first in both.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initNormalSdk()
        initThirdSdk()
    }

    open fun initNormalSdk() {
        Utils.init(this)
        MMKV.initialize(this)
    }

    open fun initThirdSdk() {
    }

    open fun appChannel(): String = ""

    open fun appIsDebug(): Boolean = false
}
