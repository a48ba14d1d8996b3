/*
 * Fills the shared app settings and starts the audio SDKs by hooking into the base application's
 * start-up steps. The normal-SDK step writes this build's fixed channel, debug flag, URLs, name
 * and id into SwitchConfig and AppConfigInfo after the base step returns. The third-party step
 * then starts the HuaWeiInit and SynthesisApp singletons. When the app terminates, the HuaWeiInit
 * instance is released.
 */
package com.evraria.koreandrama

import com.blankj.utilcode.util.GsonUtils
import com.evraria.lib_base.BaseApplication
import com.evraria.lib_base.constants.AppConfigInfo
import com.evraria.lib_base.constants.SwitchConfig
import com.evraria.lib_base.entity.PrivacyEntity
import com.evraria.lib_base.utils.MmkvUtils
import com.evraria.module_audio_text_hw.HuaWeiInit
import com.teltator.audioedit.SynthesisApp

class MyApplication : BaseApplication() {

    override fun initNormalSdk() {
        super.initNormalSdk()
        initAppInfo()
    }


    override fun initThirdSdk() {
        super.initThirdSdk()
        HuaWeiInit.getInstance().init()
        SynthesisApp.getInstance().onInit(this, this)
    }

    /**
     * 初始化应用信息
     */
    private fun initAppInfo() {
        // The channel and debug values come from the overrides below, so here they are always
        // "oppo" and false.
        SwitchConfig.currentChannel = appChannel()
        AppConfigInfo.APP_COMPANY = "Example Tech Co."
        AppConfigInfo.APP_DEBUG = appIsDebug()
        AppConfigInfo.BASE_RELEASE_URL =
            "https://assets.example/ad-android/"
        AppConfigInfo.APP_NAME = "音频处理歌曲合成工具"
        AppConfigInfo.APPLICATION_ID = "yinpinjianji.com.gecishipei.android"
        AppConfigInfo.APP_PRIVACY_URL =  "https://policy.example/"
    }


    override fun appChannel(): String {
        return "oppo"
    }

    override fun appIsDebug(): Boolean {
        return false
    }


    /**
     * 初始化隐私相关
     */
    private fun initPrivacy() {
        // Serializes the company name with PrivacyData's permission and SDK texts into JSON and
        // stores it in MMKV under APP_PRIVACY_DATA_KEY.
        MmkvUtils.save(
            "APP_PRIVACY_DATA_KEY",
            GsonUtils.toJson(PrivacyEntity("Example Tech Co.",
                PrivacyData.permissionDescription, PrivacyData.sdkDescription))
        )
    }

    override fun onTerminate() {
        super.onTerminate()
        // Runs after the base teardown and releases the HuaWeiInit singleton that was set up in
        // initThirdSdk.
        HuaWeiInit.getInstance().onDestroy()
    }


}
