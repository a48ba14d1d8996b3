/*
 * Drives the local audio list screen under Robolectric. open() writes two sine WAVs into the Music
 * folder, registers the media store provider, clears any leftover player and starts the activity,
 * then waits for both rows to appear. The first test checks each row's name and its size/duration
 * text, then taps rows and waits for the shared MediaPlayerUtils state and both rows' play/stop
 * icons to agree. The second test goes through the "more" menu's delete and rename dialogs and
 * checks the real files on disk.
 */
package com.evraria.module_audio_text_hw

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.format.Formatter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evraria.lib_base.widget.BaseRvAdapter
import com.evraria.module_audio_text_hw.activity.PhoneVoiceActivity
import com.evraria.module_audio_text_hw.databinding.AdapterMainVoiceBinding
import com.evraria.module_audio_text_hw.utils.MediaPlayerUtils
import com.evraria.support.latestUtilsToast
import com.evraria.support.musicDir
import com.evraria.support.registerMediaStore
import com.evraria.support.tone
import com.evraria.support.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Job 10: the local audio list (PhoneVoiceActivity). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneVoiceActivityTest {
    private val a = File(musicDir(), "a.wav")
    private val b = File(musicDir(), "b.wav")

    private lateinit var rv: RecyclerView

    private fun open() {
        // The expected "00:01" and "00:02" in the first test follow these 1.0 s and 2.0 s lengths,
        // not the 1000 ms given to the media player shadow.
        tone(a, 440, 1.0)
        tone(b, 880, 2.0)
        registerMediaStore()
        MediaPlayerUtils.onDestroy() // a player left by another test would swallow the first tap
        rv = Robolectric.buildActivity(PhoneVoiceActivity::class.java).setup().get().findViewById(R.id.rvVoice)
        // The activity fills the list after setup returns, so the test idles the main looper until
        // both rows are bound.
        waitFor { rv.childCount == 2 }
    }

    /** The binding that shows position [i] now (notifyDataSetChanged may move holders). */
    @Suppress("UNCHECKED_CAST")
    private fun row(i: Int) = (rv.findViewHolderForAdapterPosition(i) as BaseRvAdapter.BaseRvViewHolder<AdapterMainVoiceBinding>).binding

    /** ic_audio_play is a green circle, ic_audio_stop a grey square. */
    private fun playIcon(view: ImageView): Boolean {
        // The view must already be laid out, because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val c = bitmap.getPixel(view.width / 2, view.height / 2)
        // Only the centre pixel is sampled: a green such as (76,175,80) passes, since 175 > 76 +
        // 40, while a grey such as (128,128,128) fails.
        return Color.green(c) > Color.red(c) + 40
    }

    /** Taps row [i], then waits for the player state and for the rows' icons (true: ic_audio_play). */
    private fun tap(i: Int, playing: Boolean, vararg icons: Boolean) {
        row(i).root.performClick()
        // Rows are fetched again on each poll because a refresh may rebind the holders, and the
        // icon list is compared in row order 0, 1.
        waitFor { MediaPlayerUtils.isPlaying("") == playing && (0..1).map { playIcon(row(it).ivAlbum) } == icons.toList() }
    }

    @Test
    fun listsSongsAndTapPlaysThenStops() {
        // Gives the player shadow a known 1000 ms entry for each path, so preparing either file
        // succeeds.
        for (f in listOf(a, b)) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        open()
        val context = rv.context
        assertEquals(listOf("a.wav", "b.wav"), (0..1).map { row(it).tvName.text.toString() })
        assertTrue(row(0).tvTime.text.endsWith(" | ${Formatter.formatFileSize(context, a.length())} | 00:01"))
        assertTrue(row(1).tvTime.text.endsWith(" | ${Formatter.formatFileSize(context, b.length())} | 00:02"))

        // Arguments are the row, the expected playing state, then the expected icon of row 0 and
        // row 1; a playing row shows ic_audio_play.
        tap(0, true, true, false)
        tap(0, false, false, false)
        tap(1, true, false, true)
        // a tap on another row while one plays only stops the player
        tap(0, false, false, false)
    }

    private fun menu(binding: AdapterMainVoiceBinding, item: Int): Dialog {
        binding.ivSetMore.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(item).performClick()
        // An always-true condition idles the main looper once, so the dialog opened by the menu
        // item is the latest one returned.
        waitFor { true }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun moreMenuDeletesOnConfirmAndRenamesOnlyWithAName() {
        open()
        // Dismissing the confirm dialog must leave the file in place; only the sure button deletes
        // it.
        menu(row(0), R.id.tvDelete).findViewById<TextView>(R.id.tvDismiss).performClick()
        assertTrue(a.exists())
        menu(row(0), R.id.tvDelete).findViewById<TextView>(R.id.tvSure).performClick()
        assertFalse(a.exists())

        val rename = menu(row(1), R.id.tvRename)
        // A name of only spaces is rejected: the toast text is asserted, b is kept and the dialog
        // stays open for another try.
        rename.findViewById<EditText>(R.id.etName).setText("  ")
        rename.findViewById<TextView>(R.id.tvSure).performClick()
        waitFor { true }
        assertEquals("请输入有效名", latestUtilsToast())
        assertTrue(b.exists() && rename.isShowing)

        rename.findViewById<EditText>(R.id.etName).setText("c.wav")
        rename.findViewById<TextView>(R.id.tvSure).performClick()
        // Renaming moves the file within the Music folder, so the old name is gone and c.wav
        // exists.
        assertFalse(b.exists())
        assertTrue(File(musicDir(), "c.wav").exists())
    }
}
