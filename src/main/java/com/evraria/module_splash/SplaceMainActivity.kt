/*
 * Splash activity hosting a navigation fragment: it binds a per-activity NaviUtils to the layout's
 * nav host, requests an interstitial ad on every resume and drops its NaviUtils entry when
 * destroyed.
 */
package com.evraria.module_splash

import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.result.getAdSwitch
import com.evraria.module_splash.databinding.ActivitySplaceMainBinding
import com.evraria.utils.NaviUtils
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder

class SplaceMainActivity:BaseViewModelActivity<ActivitySplaceMainBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun createViewBinding(): ActivitySplaceMainBinding =
        ActivitySplaceMainBinding.inflate(layoutInflater)

    override fun initView() {
        // The view with this id must hold a NavHostFragment, or the cast inside inject throws.
        NaviUtils.register(this).inject(supportFragmentManager, R.id.nav_host_fragment_activity_main)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to this screen asks for the ad again.
        CSJAdMangeHolder.getInstance().loadInterstitialFullAd(this,getAdSwitch(),javaClass.canonicalName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity from the static map, so the map no longer holds it after
        // destruction.
        NaviUtils.unregister(this)
    }
}
