/*
 * Checks that starting SplaceMainActivity under Robolectric leaves the app configuration set
 * (channel, debug flag, name, company and privacy URL) and the navigation host showing the home
 * fragment.
 */
package com.evraria.koreandrama

import androidx.navigation.fragment.NavHostFragment
import com.evraria.fragment.MainHomeFragment
import com.evraria.lib_base.constants.AppConfigInfo
import com.evraria.lib_base.constants.SwitchConfig
import com.evraria.module_splash.R
import com.evraria.module_splash.SplaceMainActivity
import com.evraria.support.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startSetsConfigAndShowsHome() {
        val activity = Robolectric.buildActivity(SplaceMainActivity::class.java).setup().get()
        waitFor { true }

        // The test sets none of these values; they are expected to be set during app startup.
        assertEquals("oppo", SwitchConfig.currentChannel)
        assertFalse(AppConfigInfo.APP_DEBUG)
        assertEquals("音频处理歌曲合成工具", AppConfigInfo.APP_NAME)
        assertEquals("Example Tech Co.", AppConfigInfo.APP_COMPANY)
        assertEquals("https://policy.example/", AppConfigInfo.APP_PRIVACY_URL)
        val host = activity.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        // Home must be the primary destination right after start.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MainHomeFragment)
    }
}
