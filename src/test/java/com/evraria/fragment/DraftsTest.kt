/*
 * Robolectric tests that drive the home screen's draft list end to end. Each test builds
 * SplaceMainActivity, takes the home fragment from the navigation host, creates drafts by clicking
 * the banner, and then checks the draft names held by the list adapters. Those names are checked
 * after rename, copy and delete actions chosen from a row's popup window. JUnit makes a new
 * instance per test method, so the property initializers give every test a fresh activity. New
 * drafts are expected only after the activity is paused and resumed, and waitFor polls until the
 * adapter holds the expected names.
 */
package com.evraria.fragment

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_audio_text_hw.R
import com.evraria.module_audio_text_hw.activity.MainAudioDraftMoreActivity
import com.evraria.module_audio_text_hw.adapter.MainAudioDraftAdapter
import com.evraria.module_splash.SplaceMainActivity
import com.evraria.support.waitFor
import com.huawei.hms.audioeditor.ui.api.AudioEditorActivity
import com.huawei.hms.audioeditor.ui.api.HAEUIManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DraftsTest {

    /**
     * setup() runs create, start and resume, so the home fragment exists by the time the next
     * initializers look for it.
     */
    private val controller: ActivityController<SplaceMainActivity> =
        Robolectric.buildActivity(SplaceMainActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * The cast fails while the test instance is being built if the nav host's primary fragment is
     * not MainHomeFragment.
     */
    private val home = (activity.supportFragmentManager.findFragmentById(
        com.evraria.module_splash.R.id.nav_host_fragment_activity_main) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as MainHomeFragment

    @Test
    fun bannerSavesDraftThatHomeListsAndPopupActionsChange() {
        // No permissions are granted yet, so the banner click requests storage permissions instead
        // of opening the editor.
        home.binding.ivHomeBanner.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Robolectric records the permission request as a started activity with the
        // request-permissions action; the next assertion checks that nothing else was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).nextStartedActivity)

        // the user grants both: the editor opens
        shadowOf(activity.application).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        // Calls the result callback directly, as the system would after the dialog, with the same
        // request code and permission order.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // Once both permissions are granted, the audio editor screen starts.
        assertEquals(AudioEditorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Pausing and resuming stands in for returning from the editor, after which the home list
        // is expected to show the saved draft.
        controller.pause().resume()
        val list = home.binding.rvHistory
        waitFor { names(list) == listOf("草稿1") }

        // Tapping a row opens the editor again for that draft.
        row(list, 0).performClick()
        assertEquals(AudioEditorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Rename opens a dialog fragment tagged "rename" whose field is prefilled with the current
        // name.
        popup(list, 0, R.id.rename_home_popup_window)
        val dialog = activity.supportFragmentManager.findFragmentByTag("rename") as DialogFragment
        val name = dialog.requireView().findViewById<EditText>(R.id.et_name)
        assertEquals("草稿1", name.text.toString())
        name.setText("海边")
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { names(list) == listOf("海边") }

        // The copy appears above the original with "副本" appended, so the copy is row 0 and the
        // original moves to row 1.
        popup(list, 0, R.id.copy_home_popup_window)
        waitFor { names(list) == listOf("海边副本", "海边") }
        // Deleting row 1 removes the original and leaves only the copy.
        popup(list, 1, R.id.delete_home_popup_window)
        waitFor { names(list) == listOf("海边副本") }
    }

    @Test
    fun homeListsFiveAndMoreScreenListsAllWithPopup() {
        shadowOf(activity.application).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        // Six banner clicks make six drafts; later() between them gives each a later timestamp,
        // which fixes their order.
        repeat(6) { home.binding.ivHomeBanner.performClick(); later() }
        controller.pause().resume()
        // Home is expected to list only the five newest, newest first: 草稿6 down to 草稿2, leaving
        // out 草稿1.
        waitFor { names(home.binding.rvHistory) == (6 downTo 2).map { "草稿$it" } }

        home.binding.tvMore.performClick()
        // The More screen is built from the intent the home fragment started, as its own activity.
        val more = Robolectric.buildActivity(MainAudioDraftMoreActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        val list = more.binding.rvMore
        // The More screen lists all six drafts; deleting its row 0 then removes 草稿6.
        waitFor { names(list) == (6 downTo 1).map { "草稿$it" } }
        popup(list, 0, R.id.delete_home_popup_window)
        waitFor { names(list) == (5 downTo 1).map { "草稿$it" } }
    }

    @Test
    fun actionsOnDraftGoneSinceListingShowStoreMessage() {
        shadowOf(activity.application).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        repeat(2) { home.binding.ivHomeBanner.performClick(); later() }
        controller.pause().resume()
        val list = home.binding.rvHistory
        waitFor { names(list) == listOf("草稿2", "草稿1") }
        // Takes the newest draft's id and deletes it directly through HAEUIManager, so the list
        // still shows a draft the store no longer has.
        val gone = (list.adapter as MainAudioDraftAdapter).dataList[0].draftId
        HAEUIManager.getInstance().deleteDrafts(listOf(gone)) {}

        // Copy and delete on the stale row must both show a toast naming the missing id.
        popup(list, 0, R.id.copy_home_popup_window)
        assertEquals("草稿不存在：$gone", ShadowToast.getTextOfLatestToast())
        // Cleared so the next assertion cannot pass on the toast left by the copy.
        ShadowToast.reset()
        popup(list, 0, R.id.delete_home_popup_window)
        assertEquals("草稿不存在：$gone", ShadowToast.getTextOfLatestToast())
        // After the failed delete, the list refreshes and drops the missing draft.
        waitFor { names(list) == listOf("草稿1") }
    }

    /**
     * Reads names from the adapter's data rather than from views, so rows that are not laid out
     * still count.
     */
    private fun names(list: RecyclerView) = (list.adapter as MainAudioDraftAdapter).dataList.map { it.draftName }

    /** Lets time pass so each saved draft is newer than the one before (the store stamps real time). */
    private fun later() {
        // The real sleep moves the wall clock that the store stamps; idleFor moves only
        // Robolectric's main-looper clock, running tasks due within one second.
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Works only for rows already laid out; otherwise the !! fails the test.
     */
    private fun row(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Opens a row's more menu, taps one action in the latest popup window, then runs pending
     * main-looper work so the action takes effect before the caller checks.
     */
    private fun popup(list: RecyclerView, position: Int, action: Int) {
        later()
        row(list, position).findViewById<View>(R.id.ivSetMore).performClick()
        shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
