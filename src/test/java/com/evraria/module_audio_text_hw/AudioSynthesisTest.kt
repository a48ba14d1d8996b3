/*
 * Robolectric tests for the two-audio mixing screen. They create input files in the music
 * directory with ffmpeg, open MainTextAudioSynthesisActivity and fill each slot through
 * AudioVoiceSelectActivity. They then start the mix and wait for the completion toast. The output
 * is compared sample by sample with clip(round(s1·v1) + round(s2·v2)), or probed with ffprobe for
 * format and length. pick hands the select screen's result back to the mixing activity, so the
 * slots fill in the order the test calls it.
 */
package com.evraria.module_audio_text_hw

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_audio_text_hw.activity.AudioVoiceSelectActivity
import com.evraria.module_audio_text_hw.activity.MainTextAudioSynthesisActivity
import com.evraria.module_splash.SplaceMainActivity
import com.evraria.support.musicDir
import com.evraria.support.registerMediaStore
import com.evraria.support.run
import com.evraria.support.tone
import com.evraria.support.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Job 6: mix two audios (MainTextAudioSynthesisActivity). */
@RunWith(RobolectricTestRunner::class)
class AudioSynthesisTest {

    /** A 16-bit mono 16 kHz WAV sine at 0.9 of full scale, loud enough for the sum to clip. */
    private fun loudTone(name: String, frequency: Int, seconds: Double) = File(musicDir(), name).also {
        // -ac 1 with pcm_s16le gives the 16-bit mono layout that samples() reads, and -y
        // overwrites an earlier file of the same name.
        run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "aevalsrc=0.9*sin(2*PI*$frequency*t):s=16000:d=$seconds",
            "-ac", "1", "-c:a", "pcm_s16le", it.path)
    }

    private fun samples(file: File): ShortArray {
        val bytes = file.readBytes()
        // Finds the first "data" bytes and skips the 4-byte id and 4-byte size; ISO-8859-1 maps
        // each byte to one char, so the index is a byte offset.
        val at = String(bytes, Charsets.ISO_8859_1).indexOf("data") + 8
        // Everything after the data header, to the end of the file, is read as little-endian
        // shorts.
        val buffer = ByteBuffer.wrap(bytes, at, bytes.size - at).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        return ShortArray(buffer.remaining()).also { buffer.get(it) }
    }

    private fun open(): MainTextAudioSynthesisActivity {
        // Grants network-state and storage-write permissions and registers the media store before
        // the activity is created.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        registerMediaStore()
        return Robolectric.buildActivity(MainTextAudioSynthesisActivity::class.java).setup().get()
    }

    /** Taps slot, then row [row] of the select screen, and hands its result back. */
    private fun pick(activity: Activity, slot: Int, row: Int) {
        activity.findViewById<View>(slot).performClick()
        // The slot click starts the select screen for a result; that intent is replayed into a
        // real AudioVoiceSelectActivity.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val select = Robolectric.buildActivity(AudioVoiceSelectActivity::class.java, request).setup().get()
        val rv = select.findViewById<RecyclerView>(R.id.rvAudio)
        // Rows appear asynchronously, so the test waits until the wanted row exists.
        waitFor { rv.childCount > row }
        rv.getChildAt(row).performClick()
        // Feeds the select screen's result intent back to the mixing activity as RESULT_OK, as the
        // system would.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(select).resultIntent)
        waitFor { true }
    }

    @Test
    fun mixesTwoPickedAudiosIntoMusic() {
        // 1.0 s and 0.6 s at 16 kHz give 16000 and 9600 samples, so the tail of the output holds
        // only the first tone.
        val one = loudTone("a.wav", 440, 1.0)
        val two = loudTone("b.wav", 660, 0.6)
        val home = Robolectric.buildActivity(SplaceMainActivity::class.java).setup().get()
        waitFor { true }
        // Home's synthesis entry must start the mixing activity; the test then builds that
        // activity itself through open().
        home.findViewById<View>(R.id.ivAudioSynthesis).performClick()
        assertEquals(MainTextAudioSynthesisActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        val activity = open()
        // The expected array scales a.wav by 1 and b.wav by 0.5, so it relies on row 0 listing
        // a.wav and row 1 listing b.wav.
        pick(activity, R.id.rlAddOne, 0)
        pick(activity, R.id.rlTwoAdd, 1)
        // Progress 100 and 50 correspond to the 1f and 0.5f factors in the expected array.
        activity.findViewById<SeekBar>(R.id.sb_audio_1).progress = 100
        activity.findViewById<SeekBar>(R.id.sb_audio_2).progress = 50
        activity.findViewById<View>(R.id.tvAudioStart).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "合并完成" }

        // The mix is the one file in the music directory that is not an input.
        val out = musicDir().listFiles()!!.single { it.name !in setOf("a.wav", "b.wav") }
        val s1 = samples(one)
        val s2 = samples(two)
        val expected = ShortArray(maxOf(s1.size, s2.size)) { i ->
            val sum = Math.round(s1.getOrElse(i) { 0 } * 1f) + Math.round(s2.getOrElse(i) { 0 } * 0.5f)
            sum.coerceIn(-32768, 32767).toShort()
        }
        assertArrayEquals(expected, samples(out))
    }

    @Test
    fun mixesAnMp3AndAWavOfAnotherFormatAtTheFirstOnesFormat() {
        // A 44.1 kHz stereo MP3 as the first input sets the output format.
        run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=1:sample_rate=44100",
            "-ac", "2", File(musicDir(), "a.mp3").path)
        // The second input lasts 2 s, longer than the first, so the output length follows it.
        tone(File(musicDir(), "b.wav"), 660, 2.0)
        val activity = open()
        pick(activity, R.id.rlAddOne, 0)
        pick(activity, R.id.rlTwoAdd, 1)
        activity.findViewById<View>(R.id.tvAudioStart).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "合并完成" }

        val out = musicDir().listFiles()!!.single { it.name !in setOf("a.mp3", "b.wav") }
        // ffprobe prints sample rate, channels and duration one per line, without keys.
        val (rate, channels, duration) = run("ffprobe", "-v", "error", "-show_entries", "stream=sample_rate,channels,duration",
            "-of", "default=nw=1:nk=1", out.path).trim().lines()
        // The output takes the first file's rate and channel count even though the second input
        // differs.
        assertEquals("44100 2", "$rate $channels")
        // Two seconds, the longer input's length, within 10 ms.
        assertEquals(2.0, duration.toDouble(), 0.01)
    }

    @Test
    fun startWithASlotEmptyAsksForFiles() {
        loudTone("a.wav", 440, 0.2)
        val activity = open()
        // With neither slot filled, starting is refused with a toast.
        activity.findViewById<View>(R.id.tvAudioStart).performClick()
        assertEquals("请选择需要合成的音频文件", ShadowToast.getTextOfLatestToast())
        pick(activity, R.id.rlAddOne, 0)
        // One filled slot is still not enough.
        activity.findViewById<View>(R.id.tvAudioStart).performClick()
        assertEquals("请选择需要合成的音频文件", ShadowToast.getTextOfLatestToast())
    }
}
