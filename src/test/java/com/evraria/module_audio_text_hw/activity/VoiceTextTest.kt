/*
 * Tests the voice-to-text screen. For the recognizer's microphone, the system property
 * asr.microphone.file names a WAV file, which is converted from a pocketsphinx sample. record()
 * grants the page's permissions, starts the activity and taps the record button. A session counts
 * as ended once the button's drawable is back to ic_voice_recording, and the recognized text is
 * then checked. Without the property, the test expects an error log, empty text, a closed dialog
 * and the idle drawable.
 */
package com.evraria.module_audio_text_hw.activity

import android.util.Log
import com.evraria.module_audio_text_hw.R
import com.evraria.support.run
import com.evraria.support.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VoiceTextTest {

    @After
    fun clearMicrophone() {
        // Clears the property after each test; the no-microphone test depends on it being unset.
        System.clearProperty("asr.microphone.file")
    }

    /** Grants the page's permissions and taps the record button. */
    private fun record(): MainVoiceTextActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE")
        val activity = Robolectric.buildActivity(MainVoiceTextActivity::class.java).setup().get()
        activity.binding.btnRecording.performClick()
        return activity
    }

    private fun microphone() {
        val mic = File(RuntimeEnvironment.getApplication().cacheDir, "mic.wav")
        // The sample is raw signed 16-bit little-endian mono at 16 kHz, so these input flags are
        // needed to read it before writing a WAV.
        run("ffmpeg", "-loglevel", "error", "-y", "-f", "s16le", "-ar", "16000", "-ac", "1",
            "-i", "/usr/share/pocketsphinx/test/data/goforward.raw", mic.path)
        System.setProperty("asr.microphone.file", mic.path)
    }

    @Test
    fun recordingShowsTheRecognizedText() {
        microphone()
        val activity = record()
        val button = activity.binding.btnRecording
        // Recognition can take long, so this waits up to 60 s for the drawable to return to the
        // idle icon.
        waitFor(60_000) { shadowOf(button.drawable).createdFromResId == R.drawable.ic_voice_recording }
        assertEquals("go forward ten meters", activity.binding.tvText.text.toString())
    }

    @Test
    fun aRecordingStartedAfterAStopIsRecognized() {
        microphone()
        val activity = record()
        val button = activity.binding.btnRecording
        // Stops the first session and starts a second one at once; the second must still read the
        // file and give the same text.
        button.performClick()
        button.performClick()
        waitFor(60_000) { shadowOf(button.drawable).createdFromResId == R.drawable.ic_voice_recording }
        assertEquals("go forward ten meters", activity.binding.tvText.text.toString())
    }

    @Test
    fun noMicrophoneLogsTheErrorAndEndsTheSession() {
        val activity = record()
        // With no file named, the session must log an error containing "No audio input" rather
        // than produce text.
        waitFor { ShadowLog.getLogs().any { it.type == Log.ERROR && "No audio input" in it.msg } }
        assertEquals("", activity.binding.tvText.text.toString())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.drawable.ic_voice_recording, shadowOf(activity.binding.btnRecording.drawable).createdFromResId)
    }
}
