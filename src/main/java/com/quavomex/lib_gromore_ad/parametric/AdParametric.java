/*
 * Holds the ad configuration: app, splash, banner, interstitial, reward and native ad IDs, a
 * splash timeout and a banner size. Values are set on the nested Builder and copied once by the
 * constructor, and the getters return them unchanged, so an instance cannot be changed afterwards.
 * The per-channel style getters turn stored strings into ints.
 */
package com.quavomex.lib_gromore_ad.parametric;

import android.text.TextUtils;

public class AdParametric {
    //AppId
    private String appAdId;
    //开屏广告Id
    private String splashAdId;
    //横屏广告Id
    private String bannerAdId;
    //插屏广告Id
    private String interstitialFullAdId;
    //视频奖励广告Id
    private String rewardVideoAd;
    //原生广告id
    private String nativeAdId;
    //开屏广告的超时时间
    private int adTimeOut=3500;
    /**
     * The 640 by 100 defaults match the Builder's, so a build that never calls setBannerWidth or
     * setBannerHeight keeps them.
     */
    private float bannerWidth=640;
    private float bannerHeight=100;

    private String huaweiAdStyle;
    private String vivoAdStyle;
    private String oppoAdStyle;
    private String xiaoMiAdStyle;
    private String yybAdStyle;
    private String otherAdStyle;

    /**
     * Every Builder value replaces the field initializer above, so defaults come from the Builder.
     * Fields the Builder has no setter for, such as the style strings, keep their initial values.
     */
    public AdParametric(Builder builder) {
        appAdId=builder.AppAdId;
        splashAdId =builder.SplashAdId;
        bannerAdId =builder.BannerAdId;
        interstitialFullAdId =builder.InterstitialFullAdId;
        rewardVideoAd=builder.rewardVideoAd;
        nativeAdId=builder.NativeAdId;
        adTimeOut=builder.AdTimeOut;
        bannerWidth=builder.BannerWidth;
        bannerHeight=builder.BannerHeight;
    }

    /**
     * Null or empty text gives 0. Otherwise the text is parsed, so "2" yields 2 and non-numeric
     * text throws NumberFormatException. The other style getters follow the same rule.
     */
    public int getHuaweiAdStyle() {
        if(TextUtils.isEmpty(huaweiAdStyle)){
            return 0;
        }else{
            return Integer.parseInt(huaweiAdStyle);
        }
    }

    public int getVivoAdStyle() {
        if(TextUtils.isEmpty(vivoAdStyle)){
            return 0;
        }else{
            return Integer.parseInt(vivoAdStyle);
        }
    }

    public int getOppoAdStyle() {
        if(TextUtils.isEmpty(oppoAdStyle)){
            return 0;
        }else{
            return Integer.parseInt(oppoAdStyle);
        }
    }

    public int getXiaoMiAdStyle() {
        if(TextUtils.isEmpty(xiaoMiAdStyle)){
            return 0;
        }else{
            return Integer.parseInt(xiaoMiAdStyle);
        }
    }

    public int getYybAdStyle() {
        if(TextUtils.isEmpty(yybAdStyle)){
            return 0;
        }else{
            return Integer.parseInt(yybAdStyle);
        }
    }

    public int getOtherAdStyle() {
        if(TextUtils.isEmpty(otherAdStyle)){
            return 0;
        }else{
            return Integer.parseInt(otherAdStyle);
        }
    }

    public String getAppAdId() {
        return appAdId;
    }

    public String getSplashAdId() {
        return splashAdId;
    }

    public String getBannerAdId() {
        return bannerAdId;
    }

    public String getInterstitialFullAdId() {
        return interstitialFullAdId;
    }

    /**
     * Returns the field that Builder.setRewardAdId fills.
     */
    public String getRewardAdId() {
        return rewardVideoAd;
    }

    public String getNativeAdId() {
        return nativeAdId;
    }

    /**
     * This is 3500 unless setAdTimeOut changed it on the Builder.
     */
    public int getAdTimeOut() {
        return adTimeOut;
    }

    public float getBannerWidth() {
        return bannerWidth;
    }

    public float getBannerHeight() {
        return bannerHeight;
    }

    /**
     * Each setter stores its argument unchecked and returns the same Builder for chaining, so null
     * IDs or a zero timeout reach the built object.
     */
    public static final class Builder {
        //AppId
        private String AppAdId;
        //开屏广告Id
        private String SplashAdId;
        //横屏广告Id
        private String BannerAdId;
        //视频奖励广告Id
        private String rewardVideoAd;
        //插屏全屏广告Id
        private String InterstitialFullAdId;
        //原生广告id
        private String NativeAdId;
        //开屏广告的超时时间
        private int AdTimeOut=3500;
        private float BannerWidth=640;
        private float BannerHeight=100;
        public Builder() {
        }

        public Builder setAppAdId(String appAdId) {
            this.AppAdId = appAdId;
            return this;
        }

        public Builder setSplashAdId(String splashAdId) {
            this.SplashAdId = splashAdId;
            return this;
        }

        public Builder setBannerAdId(String bannerAdId) {
            this.BannerAdId = bannerAdId;
            return this;
        }

        public Builder setInterstitialFullAdId(String interstitialFullAdId) {
            this.InterstitialFullAdId = interstitialFullAdId;
            return this;
        }

        public Builder setRewardAdId(String rewardAdId) {
            this.rewardVideoAd = rewardAdId;
            return this;
        }

        public Builder setNativeAdId(String nativeAdId) {
            this.NativeAdId = nativeAdId;
            return this;
        }

        public Builder setAdTimeOut(int adTimeOut) {
            this.AdTimeOut = adTimeOut;
            return this;
        }

        public Builder setBannerWidth(float width) {
            this.BannerWidth = width;
            return this;
        }
        public Builder setBannerHeight(float height) {
            this.BannerHeight = height;
            return this;
        }
        /**
         * Each call makes a new instance from the current values, so one Builder can produce
         * several configurations.
         */
        public AdParametric build() {
            return new AdParametric(this);
        }

    }
}
