/*
 * Lists the device's songs and converts a tapped song into another audio format with the
 * HAEAudioExpansion SDK. initView asks VoiceModel to load songs and fills MainVoiceFormatAdapter
 * each time songList emits. A tap opens MainFormatConversionDialog. The chosen format extension
 * drives transformAudio, which copies the source file's sample rate, bit rate and channel count
 * when they can be read. The SDK's progress, failure, success and cancel callbacks are posted to
 * the UI thread, where they update or close the loading dialog and show a toast.
 */
package com.evraria.module_audio_text_hw.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioTransformConfig
import com.huawei.hms.audioeditor.sdk.util.FileUtil
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.result.getAdSwitch
import com.evraria.lib_base.widget.BaseRvAdapter
import com.evraria.module_audio_text_hw.adapter.MainVoiceFormatAdapter
import com.evraria.module_audio_text_hw.databinding.ActivityFaudioFormatConversionBinding
import com.evraria.module_audio_text_hw.dialog.MainFormatConversionDialog
import com.evraria.module_audio_text_hw.dialog.showBottomDialog
import com.evraria.module_audio_text_hw.entity.Song
import com.evraria.module_audio_text_hw.model.VoiceModel
import com.evraria.module_audio_text_hw.utils.AudioError
import com.evraria.module_audio_text_hw.utils.MediaPlayerUtils
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder

//音频格式转换页面
class MainAudioFormatConversionActivity : BaseViewModelActivity<ActivityFaudioFormatConversionBinding, VoiceModel>() {
    /**
     * Built lazily with this activity as context, so it exists on first use in initView, before
     * the RecyclerView is given it.
     */
    private val songAdapter: MainVoiceFormatAdapter by lazy { MainVoiceFormatAdapter(this) }

    override fun createViewBinding(): ActivityFaudioFormatConversionBinding {
        return ActivityFaudioFormatConversionBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): VoiceModel {
        return VoiceModel()
    }

    override fun initView() {
        // The loading dialog stays open until songList first emits; the observer below closes it.
        showLoadingDialog()
        model.getSong(this@MainAudioFormatConversionActivity)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        // Each emission closes the loading dialog and replaces the adapter's rows with the new
        // list.
        model.songList.observe(this) { list: List<Song> ->
            hideLoadingDialog()

            songAdapter.refreshData(list)
        }
        binding.rvAudio.adapter = songAdapter
        binding.rvAudio.layoutManager = LinearLayoutManager(this)

        songAdapter.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<Song> {
            override fun itemClick(view: View, position: Int, data: Song) {
                this@MainAudioFormatConversionActivity.showBottomDialog(data.path)
            }
        })

        // The tap hands the song's file path to audioFormatConversion, which opens the format
        // picker.
        songAdapter.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<Song> {
            override fun itemClick(view: View, position: Int, data: Song) {
                audioFormatConversion(data.path)
            }
        })
    }

    /**
     * 音频格式转换
     *
     * @param audioPath
     */
    private fun audioFormatConversion(audioPath: String) {
        // The directory string is joined straight onto the file name later, with no separator
        // inserted, so it is used exactly as the SDK returns it.
        val outAudioPath =
            FileUtil.getAudioExtractStorageDirectory(this@MainAudioFormatConversionActivity)
        // The current time in milliseconds becomes the output file name. A name such as 123456
        // with format "mp3" gives "<dir>123456.mp3".
        val outAudioName = System.currentTimeMillis().toString()

        MainFormatConversionDialog.showDialog(
            this@MainAudioFormatConversionActivity,
            object : MainFormatConversionDialog.DialogCallback {
                override fun getTransferFormat(transferFormat: String) {
                    //显示转换进度弹框
                    showLoadingDialog()
                    // All three start at zero and are always overwritten by one of the two
                    // branches below.
                    var sampleRate = 0
                    var bitRate: Long = 0
                    var channel = 0

                    //获取源文件码率 采样率 声道
                    val haeAudioFormat =
                        HAEAudioExpansion.getInstance().getAudioFormat(audioPath)
                    val haeAudioTransformConfig = HAEAudioTransformConfig()
                    // A null result or one not marked as valid audio makes every setting -1, so
                    // the SDK gets no usable source parameters.
                    if (null != haeAudioFormat && haeAudioFormat.isValidAudio) {
                        sampleRate = haeAudioFormat.sampleRate
                        bitRate = haeAudioFormat.bitRate
                        channel = haeAudioFormat.channels
                    } else {
                        //创建失败 使用默认值 此时输出文件可能会有部分格式不支持
                        sampleRate = -1
                        bitRate = -1
                        channel = -1
                    }
                    haeAudioTransformConfig.setBitRate(bitRate)
                    haeAudioTransformConfig.setChannels(channel)
                    haeAudioTransformConfig.setSampleRate(sampleRate)
                    // The output path is directory + timestamp + "." + the extension returned by
                    // the dialog.
                    HAEAudioExpansion.getInstance().transformAudio(
                        audioPath,
                        "$outAudioPath$outAudioName.$transferFormat",
                        haeAudioTransformConfig,
                        object : OnTransformCallBack {
                            // Progress values go straight into the loading dialog. runOnUiThread
                            // keeps that view work on the main thread.
                            override fun onProgress(progress: Int) {
                                runOnUiThread {
                                    setDialogProgress(progress)
                                }
                            }

                            // The raw code and message are logged. The toast shows the text that
                            // AudioError.errorString maps from the code.
                            override fun onFail(errorCode: Int, errorMsg: String) {
                                runOnUiThread {
                                    hideLoadingDialog()

                                    LogUtils.e(errorCode, errorMsg)
                                    showToast(AudioError.errorString(errorCode))
                                }
                            }

                            override fun onSuccess(outPutPath: String) {
                                runOnUiThread {
                                    hideLoadingDialog()

                                    showToast("转换成功")
                                }
                            }

                            // A cancel only closes the dialog and shows no message.
                            override fun onCancel() {
                                runOnUiThread {
                                    hideLoadingDialog()
                                }
                            }
                        }
                    )
                }
            })
    }


    override fun onResume() {
        super.onResume()
        // The information-flow ad is reloaded into flAd on every resume, gated by the ad switch.
        CSJAdMangeHolder.getInstance().loadInformationFlowAd(this, binding.flAd, getAdSwitch())
    }

    /**
     * MediaPlayerUtils is cleaned up after the base teardown, when this page goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerUtils.onDestroy()
    }
}
