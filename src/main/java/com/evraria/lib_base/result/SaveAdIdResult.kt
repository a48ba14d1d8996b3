/*
 * Stores ad settings in MMKV through MmkvUtils, with one save/get pair of top-level functions per
 * value. Each pair shares a fixed string key. A getter returns its default when nothing has been
 * saved: true for the ad switch and an empty string for every ad id.
 */
package com.evraria.lib_base.result

import com.evraria.lib_base.utils.MmkvUtils

/**
 * 保存广告开关
 */
fun saveAdSwitch(adSwitch:Boolean){
    MmkvUtils.save("KEY_AD_SWITCH",adSwitch)
}
/**
 * Ads count as on until saveAdSwitch(false) has been stored.
 */
fun getAdSwitch()=MmkvUtils.get("KEY_AD_SWITCH",true)


/**
 * 保存应用广告id
 *
 * @param appId
 */
fun saveAdAppId(appId:String){
    MmkvUtils.save("KEY_APP_AD_ID",appId)
}
/**
 * An empty result means no app id has been saved yet.
 */
fun getAdAppId():String=MmkvUtils.get("KEY_APP_AD_ID","")


/**
 * 保存 开屏广告id
 *
 * @param splashId
 */
fun saveSplashAdId(splashId:String){
    MmkvUtils.save("KEY_SPLASH_AD_ID",splashId)
}

fun getSplashAdId():String=MmkvUtils.get("KEY_SPLASH_AD_ID","")


/**
 * 保存 横幅广告id
 *
 * @param bannerAdId
 */
fun saveBannerAdId(bannerAdId:String){
    MmkvUtils.save("KEY_BANNER_AD_ID",bannerAdId)
}

fun getBannerAdId():String=MmkvUtils.get("KEY_BANNER_AD_ID","")

/**
 * 保存 全屏广告id
 *
 * @param interstitialFullAdId
 */
fun saveInterstitialFullAdId(interstitialFullAdId:String){
    MmkvUtils.save("KEY_INTERSTITIALFULL_AD_ID",interstitialFullAdId)
}

/**
 * The key must match saveInterstitialFullAdId's key exactly, or this getter only ever returns the
 * default.
 */
fun getInterstitialFullAdId():String=MmkvUtils.get("KEY_INTERSTITIALFULL_AD_ID","")


/**
 * 保存 激励广告id
 *
 * @param rewardAdId
 */
fun saveRewardAdId(rewardAdId:String){
    MmkvUtils.save("KEY_REWARD_AD_ID",rewardAdId)
}
fun getRewardAdId():String=MmkvUtils.get("KEY_REWARD_AD_ID","")

/**
 * 保存 信息流原生广告id
 *
 * @param nativeAdId
 */
fun saveNativeAdId(nativeAdId:String){
    MmkvUtils.save("KEY_NATIVE_AD_ID",nativeAdId)
}

fun getNativeAdId():String=MmkvUtils.get("KEY_NATIVE_AD_ID","")
