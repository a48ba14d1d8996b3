/*
 * Robolectric tests for the mine screen and the feedback page. The first test reaches
 * MainMineFragment through home's ivSet and follows each entry in turn: feedback, about,
 * agreements, clear cache and back. Started pages are checked by class name, or rebuilt from the
 * recorded intent and inspected by walking their whole view tree with all and views, which find
 * widgets by type rather than by id. The second test drives FeedBackActivity on its own.
 */
package com.evraria.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.evraria.lib_base.constants.AppConfigInfo
import com.evraria.lib_base.ui.AboutUsActivity
import com.evraria.lib_base.ui.BrowserActivity
import com.evraria.lib_base.ui.FeedBackActivity
import com.evraria.module_splash.R
import com.evraria.module_splash.SplaceMainActivity
import com.hjq.bar.TitleBar
import com.evraria.support.latestUtilsToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Job 5: the mine screen, reached from home's ivSet. */
@RunWith(RobolectricTestRunner::class)
class MineScreenTest {
    /**
     * Runs every task already due on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun mineScreenFromHome() {
        val activity = Robolectric.buildActivity(SplaceMainActivity::class.java).setup().get()
        val nav = activity.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        // A local function, so each call reads the nav host's primary fragment as it is after the
        // latest navigation.
        fun current() = nav.childFragmentManager.primaryNavigationFragment
        (current() as MainHomeFragment).binding.ivSet.performClick(); idle()
        val mine = current() as MainMineFragment
        val app = shadowOf(activity)

        mine.binding.stUserFeedBack.performClick()
        assertEquals(FeedBackActivity::class.java.name, app.nextStartedActivity.component?.className)
        mine.binding.stAboutUs.performClick()
        // The recorded intent is replayed into a real AboutUsActivity so its layout can be
        // inspected.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, app.nextStartedActivity).setup().get()
        val shown = views<TextView>(about).joinToString { it.text }
        // The joined text is the failure message, shown when either the app name or the company is
        // missing from the page.
        assertTrue(shown, AppConfigInfo.APP_NAME in shown && AppConfigInfo.APP_COMPANY in shown)
        // single() requires exactly one TitleBar; clicking its first child must finish the page.
        views<TitleBar>(about).single().getChildAt(0).performClick()
        assertTrue(about.isFinishing)
        mine.binding.stAllAgreement.performClick()
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, app.nextStartedActivity).setup().get()
        // The agreement entry opens a browser page whose only WebView is expected to load the
        // privacy URL.
        assertEquals(AppConfigInfo.APP_PRIVACY_URL, shadowOf(views<WebView>(browser).single()).lastLoadedUrl)

        // Clear cache shows a dialog at once, with no toast yet.
        mine.binding.stClearCache.performClick(); idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(ShadowToast.getLatestToast())
        // Advancing 1.5 s of looper time runs the delayed work that closes the dialog and reports
        // success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("清理成功", latestUtilsToast())

        // The first child of the mine title bar goes back to home.
        mine.binding.titleBar.getChildAt(0).performClick(); idle()
        assertTrue(current() is MainHomeFragment)
    }

    /**
     * Depth-first, parent before children: a root with leaf children a and b gives [root, a, b].
     */
    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The reified type lets filterIsInstance keep only views of type T, starting from the decor
     * view.
     */
    private inline fun <reified T : View> views(page: Activity) = all(page.window.decorView).filterIsInstance<T>()

    @Test
    fun feedbackRefusesBlankThenSends() {
        val page = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // single() fails unless the page has exactly one Button and exactly one EditText, which
        // makes the lookup by type unambiguous.
        val submit = views<Button>(page).single()
        val field = views<EditText>(page).single()

        // Text of only spaces counts as blank: a toast asks for content, nothing starts and the
        // page stays open.
        field.setText("  "); submit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)
        assertFalse(page.isFinishing)

        field.setText("good app"); submit.performClick()
        // The started intent is a chooser wrapping an ACTION_SEND intent that carries the typed
        // text; the page finishes after sending.
        val chooser = shadowOf(page).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("good app", send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(page.isFinishing)
    }
}
