/*
 * Extracts the audio track from a video the user picks. The storage permission request wraps the
 * video picker. The chosen path goes to HAEAudioExpansion.extractAudio, which writes into the
 * SDK's audio-extract directory. A loading dialog tracks the extraction, and every SDK callback
 * posts its UI work through runOnUiThread. A feed ad is loaded on each resume.
 */
package com.evraria.module_audio_text_hw.activity

import android.Manifest
import com.blankj.utilcode.util.LogUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.huawei.hms.audioeditor.sdk.AudioExtractCallBack
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion
import com.huawei.hms.audioeditor.sdk.util.FileUtil
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.result.getAdSwitch
import com.evraria.lib_base.utils.PictureSelectUtils
import com.evraria.lib_base.widget.requestPermission
import com.evraria.module_audio_text_hw.databinding.ActivityAudioExtractionBinding
import com.evraria.module_audio_text_hw.utils.AudioError
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder

class MainAudioExtractionActivity : BaseViewModelActivity<ActivityAudioExtractionBinding, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityAudioExtractionBinding {
        return ActivityAudioExtractionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val activity = this
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                activity.finish()
            }
        })
        // The video picker is opened from the callback passed to requestPermission for both
        // storage permissions.
        binding.clAddVideo.setOnClickListener {
            requestPermission(
                arrayListOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            ) {
                PictureSelectUtils.selectVideo(activity, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        // Only the first picked item is used, and its realPath is what gets
                        // extracted.
                        val inVideoPath = result[0].realPath
                        activity.videoToAudio(inVideoPath)
                    }

                    override fun onCancel() {
                    }

                })
            }
        }
    }

    /**
     * The current time in milliseconds is passed as the output name, so each extraction gets its
     * own name within the shared directory.
     */
    fun videoToAudio(inVideoPath: String) {
        // 视频转音频
        showLoadingDialog()
        LogUtils.d(inVideoPath)
        val audioExtractDirectory = FileUtil.getAudioExtractStorageDirectory(this)
        val time = System.currentTimeMillis()
        HAEAudioExpansion.getInstance()
            .extractAudio(this, inVideoPath, audioExtractDirectory, "$time", object : AudioExtractCallBack {
                // The extracted audioPath is not used here. Success only closes the dialog and
                // shows a toast.
                override fun onSuccess(audioPath: String) {
                    runOnUiThread {
                        hideLoadingDialog()
                        showToast("提取成功")
                    }
                }

                // Progress values are forwarded unchanged to the loading dialog.
                override fun onProgress(progress: Int) {
                    runOnUiThread {
                        setDialogProgress(progress)
                    }
                }

                // The error code is turned into text by AudioError.errorString, then shown and
                // logged.
                override fun onFail(errCode: Int) {
                    runOnUiThread {
                        hideLoadingDialog()
                        showToast(AudioError.errorString(errCode))
                        LogUtils.e(AudioError.errorString(errCode))
                    }
                }

                // Cancelling just closes the dialog without any message.
                override fun onCancel() {
                    runOnUiThread {
                        hideLoadingDialog()
                    }
                }

            })
    }

    /**
     * The feed ad is loaded into flAd on each resume, according to getAdSwitch().
     */
    override fun onResume() {
        super.onResume()
        CSJAdMangeHolder.getInstance().loadInformationFlowAd(this, binding.flAd, getAdSwitch())
    }
}
