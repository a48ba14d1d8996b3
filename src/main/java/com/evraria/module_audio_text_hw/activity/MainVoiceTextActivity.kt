/*
 * Runs a speech-to-text screen where one button toggles a recognition session and the recognized
 * text is shown on the page. Each tap first goes through requestPermission. The callback then
 * either starts a session or ends the current one. mStart records which of the two happened last.
 * startRecognizing opens a preparing dialog and starts the recognizer with an Intent of settings.
 * Results arrive through SpeechRecognitionListener, which updates the views on the UI thread.
 * onResults and onError reset mStart and the button icon, so a finished or failed session leaves
 * the button ready to start again.
 */
package com.evraria.module_audio_text_hw.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.huawei.hms.mlsdk.asr.MLAsrListener
import com.huawei.hms.mlsdk.asr.MLAsrRecognizer
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.result.getAdSwitch
import com.evraria.lib_base.widget.requestPermission
import com.evraria.module_audio_text_hw.R
import com.evraria.module_audio_text_hw.databinding.ActivityVoiceTextBinding
import com.evraria.module_audio_text_hw.model.VoiceModel
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder

/**
 * 语音转文字页面
 */
class MainVoiceTextActivity : BaseViewModelActivity<ActivityVoiceTextBinding, VoiceModel>() {

    /**
     * Created with this activity as its context; it is reused for every recording until a stop
     * destroys it, and is then replaced by a new one with its own listener.
     */
    private var mSpeechRecognizer: MLAsrRecognizer = MLAsrRecognizer.createAsrRecognizer(this)

    /**
     * True while a session is running. It is set only when a tap starts a session, and cleared by
     * a tap that stops one, by onResults and by onError.
     */
    private var mStart = false

    /**
     * Passed to requestPermission on every tap, before the start/stop logic runs.
     */
    private val permissions = arrayListOf(
        "android.permission.RECORD_AUDIO",
        "android.permission.ACCESS_NETWORK_STATE",
        "android.permission.INTERNET",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )


    /**
     * 创建ViewModel
     */
    override fun createViewModel(): VoiceModel {
        return VoiceModel()
    }

    /**
     * 跟布局
     */
    override fun createViewBinding(): ActivityVoiceTextBinding {
        return ActivityVoiceTextBinding.inflate(layoutInflater)
    }


    override fun initView() {
        //返回
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })

        // The listener is attached once here for the first recognizer; every replacement
        // recognizer gets its own listener on a later line.
        mSpeechRecognizer.setAsrListener(SpeechRecognitionListener())
        //录制
        binding.btnRecording.setOnClickListener {

            requestPermission(permissions) {
                // The prompt image is hidden on the first handled tap and stays hidden.
                binding.ivPrompt.visibility = View.GONE
                //开始或停止录制
                if (mStart) {
                    // A stop does more than halt the session: it destroys the recognizer and
                    // builds a fresh one.
                    mStart = false
                    binding.btnRecording.setImageResource(R.drawable.ic_voice_recording)
                    mSpeechRecognizer.destroy()
                    mSpeechRecognizer = MLAsrRecognizer.createAsrRecognizer(this)
                    // Without this, the new recognizer would have no listener, and later results
                    // would never reach the screen.
                    mSpeechRecognizer.setAsrListener(SpeechRecognitionListener())
                } else {
                    // The icon switches to its stop state and mStart is set before the session
                    // starts, so a quick second tap is treated as a stop.
                    binding.btnRecording.setImageResource(R.drawable.ic_main_audio_stop)
                    mStart = true
                    startRecognizing()
                }

            }
        }
    }

    /**
     * 显示准备中弹框并启动语音识别
     */
    fun startRecognizing() {
        // The dialog stays open until onStartListening or onError hides it.
        showLoadingDialog("准备中...")
        val speechRecognizerIntent = Intent("com.huawei.hms.mlsdk.action.RECOGNIZE_SPEECH")
        // The session settings travel as Intent extras: US English, punctuation enabled, and the
        // two voice-activity mute durations passed as given.
        speechRecognizerIntent.putExtra("LANGUAGE", "en-US")
            .putExtra("FEATURE", 11)
            .putExtra("scenes", "shopping")
            .putExtra("vadStartMuteDuration", 6000)
            .putExtra("vadEndMuteDuration", 700)
            .putExtra("PUNCTUATION_ENABLE", true)
        // 启动语音识别服务，识别结果通过监听器回调返回。
        mSpeechRecognizer.startRecognizing(speechRecognizerIntent)
    }


    /**
     * 语音识别监听
     */
    inner class SpeechRecognitionListener : MLAsrListener {
        // 录音机已开启，可以开始录音时回调。
        override fun onStartListening() {
            // Closes the dialog opened in startRecognizing once recording has actually begun.
            hideLoadingDialog()
            LogUtils.d("onStartListening")
        }

        // 用户说话事件被检测到的时候回调。
        override fun onStartingOfSpeech() {
            LogUtils.d("onStartingOfSpeech")
        }

        // 语音流式识别过程中一些中间结果回调
        override fun onRecognizingResults(partialResults: Bundle) {
            // View updates are wrapped in runOnUiThread, so they run on the main thread whatever
            // thread delivers the callback.
            runOnUiThread {
                LogUtils.json(partialResults)
                // Each partial result replaces the previous one in tvText rather than being
                // appended.
                val text = partialResults.getString("results_recognizing")
                binding.tvText.text = text
            }
        }

        // 识别结束。
        override fun onResults(results: Bundle) {
            runOnUiThread {
                // Resetting mStart and the icon here lets the next tap start a new session instead
                // of stopping a finished one.
                mStart = false
                binding.btnRecording.setImageResource(R.drawable.ic_voice_recording)
                LogUtils.json(results)
                // The final text is read from a different key and overwrites the last partial
                // text.
                val text = results.getString("results_recognized")
                binding.tvText.text = text
            }
        }

        // 错误信息回调
        override fun onError(error: Int, errorMessage: String) {
            runOnUiThread {
                // An error ends the session: the dialog closes and the next tap starts a new one.
                hideLoadingDialog()
                mStart = false
                binding.btnRecording.setImageResource(R.drawable.ic_voice_recording)
                LogUtils.e(error, errorMessage)
            }
        }

        /**
         * Empty because the interface requires it; state changes and raw voice data are ignored.
         */
        override fun onState(state: Int, params: Bundle) {

        }

        override fun onVoiceDataReceived(data: ByteArray, energy: Float, bundle: Bundle) {

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases whichever recognizer is current, including one created by a stop.
        mSpeechRecognizer.destroy()

    }

    override fun onResume() {
        super.onResume()
        // The ad is reloaded into flAd on every resume, gated by the ad switch.
        CSJAdMangeHolder.getInstance().loadInformationFlowAd(this, binding.flAd, getAdSwitch())
    }
}
