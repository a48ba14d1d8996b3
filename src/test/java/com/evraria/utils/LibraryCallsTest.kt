/*
 * Checks several library helpers against the behaviour their code shows. It covers the
 * AdParametric builder's defaults and that build() takes a snapshot of the builder. It also covers
 * the ad switch and ad ids stored through MMKV, the fallback and shared messages of AudioError,
 * NaviUtils giving one instance per activity, and MediaPlayerUtils toggling on repeated prepare.
 */
package com.evraria.utils

import android.app.Activity
import android.os.Looper
import com.evraria.lib_base.result.*
import com.evraria.module_audio_text_hw.utils.AudioError
import com.evraria.module_audio_text_hw.utils.MediaPlayerUtils
import com.quavomex.lib_gromore_ad.parametric.AdParametric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Job 11: the library calls do what their code says. */
@RunWith(RobolectricTestRunner::class)
class LibraryCallsTest {

    @Test
    fun adParametricBuilder() {
        val builder = AdParametric.Builder().setBannerAdId("b1")
        val first = builder.build()
        // Changes made to the builder after build() must not reach first, which keeps b1 and the
        // defaults 640, 100 and 3500.
        builder.setBannerAdId("b2").setBannerWidth(1f).setAdTimeOut(1)
        // adTimeOut is an integer, so it is turned into a float to fit the same list.
        assertEquals(listOf(640f, 100f, 3500f), listOf(first.bannerWidth, first.bannerHeight, first.adTimeOut.toFloat()))
        assertEquals("b1", first.bannerAdId)
        assertEquals("b2", builder.build().bannerAdId)
        assertEquals(listOf(0, 0, 0, 0, 0, 0), with(first) {
            listOf(huaweiAdStyle, vivoAdStyle, oppoAdStyle, xiaoMiAdStyle, yybAdStyle, otherAdStyle)
        })
    }

    @Test
    fun adIdsKeptInMmkv() {
        val ids = listOf(
            ::saveAdAppId to ::getAdAppId, ::saveSplashAdId to ::getSplashAdId,
            ::saveBannerAdId to ::getBannerAdId, ::saveInterstitialFullAdId to ::getInterstitialFullAdId,
            ::saveRewardAdId to ::getRewardAdId, ::saveNativeAdId to ::getNativeAdId,
        )
        // On fresh storage, the switch reads true and every id reads empty.
        assertTrue(getAdSwitch())
        assertEquals(List(ids.size) { "" }, ids.map { it.second() })
        saveAdSwitch(false)
        // Saves "id0" to "id5" in list order, so each getter must return its own index.
        ids.forEachIndexed { i, (save, _) -> save("id$i") }
        // each get opens MMKV anew, so the values are read back from storage
        assertFalse(getAdSwitch())
        assertEquals(List(ids.size) { "id$it" }, ids.map { it.second() })
    }

    @Test
    fun audioErrorSharedAndFallback() {
        assertEquals(AudioError.errorString(1007), AudioError.errorString(11302))
        assertEquals(AudioError.errorString(3003), AudioError.errorString(8003))
        // Both an unknown code and the negative -1007 fall back to the one asserted text, so the
        // sign of a code matters.
        assertEquals(listOf("系统错误或未知错误。"), listOf(9999, -1007).map(AudioError::errorString).distinct())
    }

    @Test
    fun naviUtilsPerActivityAndNotInjected() {
        val one = Robolectric.buildActivity(Activity::class.java).get()
        val navi = NaviUtils.register(one)
        // Registering the same activity again returns the same instance, and a second activity
        // gets its own.
        assertSame(navi, NaviUtils.register(one))
        assertNotSame(navi, NaviUtils.register(Robolectric.buildActivity(Activity::class.java).get()))
        // On a plain Activity, jump and backStack must run without throwing.
        navi.jump(1)
        navi.backStack()
        NaviUtils.unregister(one)
        // After unregister, the old instance is dropped, so registering again creates a new one.
        assertNotSame(navi, NaviUtils.register(one))
    }

    @Test
    fun secondPrepareReleasesHeldPlayer() {
        val path = "/music/a.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(5000, 0))
        try {
            assertTrue(MediaPlayerUtils.audioPrepare(path))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(MediaPlayerUtils.isPlaying(path))
            // A second prepare of the same path while it plays returns false and stops the player;
            // a third prepare starts it again.
            assertFalse(MediaPlayerUtils.audioPrepare(path))
            assertFalse(MediaPlayerUtils.isPlaying(path))
            assertTrue(MediaPlayerUtils.audioPrepare(path))
        } finally {
            // Releases the player so that a later test does not inherit it.
            MediaPlayerUtils.onDestroy()
        }
    }
}
