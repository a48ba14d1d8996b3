/*
 * Tests format conversion from the Music list. openMp3Dialog writes a 440 Hz WAV, lists it, opens
 * the row's "more" dialog and selects the mp3 option. The first test starts the conversion and
 * probes the single output file for codec and sample rate. The second test deletes the source
 * between opening the dialog and pressing start, and expects the matching toast.
 */
package com.evraria.module_audio_text_hw.activity

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.evraria.module_audio_text_hw.R
import com.evraria.support.musicDir
import com.evraria.support.registerMediaStore
import com.evraria.support.run
import com.evraria.support.tone
import com.evraria.support.waitFor
import com.huawei.hms.audioeditor.sdk.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FormatConversionTest {
    private val source = File(musicDir(), "voice.wav")

    /** Lists the Music folder, taps the row's "more" and picks mp3 in the format dialog. */
    private fun openMp3Dialog(): Pair<MainAudioFormatConversionActivity, Dialog> {
        // tone() writes 16 kHz mono 16-bit PCM, which is where the expected sample_rate=16000
        // comes from.
        tone(source, 440)
        registerMediaStore()
        val activity = Robolectric.buildActivity(MainAudioFormatConversionActivity::class.java).setup().get()
        val rv = activity.binding.rvAudio
        waitFor { rv.adapter!!.itemCount == 1 }
        // Measure and layout give the list a size so that position 0 has a bound holder to click.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivSetMore).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.radio_button_1_fragment_audio_format).performClick()
        return activity to dialog
    }

    @Test
    fun convertsToMp3WithTheSourceSampleRate() {
        val (activity, dialog) = openMp3Dialog()
        dialog.findViewById<TextView>(R.id.tvStart).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "转换成功" }

        val out = File(FileUtil.getAudioExtractStorageDirectory(activity)).listFiles()!!.single()
        assertTrue(out.name.endsWith(".mp3"))
        val probe = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name,sample_rate",
            "-of", "default=nw=1", out.path)
        // The source is 16000 Hz and the output must keep that rate, so the conversion does not
        // resample to another default.
        assertEquals("codec_name=mp3\nsample_rate=16000", probe.trim())
    }

    @Test
    fun sourceDeletedBeforeStartShowsItsErrorText() {
        val (_, dialog) = openMp3Dialog()
        // The dialog was opened while the file existed, so only the start step meets the missing
        // source.
        source.delete()
        dialog.findViewById<TextView>(R.id.tvStart).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "源文件路径非法。" }
    }
}
