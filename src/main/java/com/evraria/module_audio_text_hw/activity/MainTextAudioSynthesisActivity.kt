/*
 * Mixes two user-chosen audio files into one and saves the result in the public Music folder. Each
 * slot's add button opens AudioVoiceSelectActivity with a flag naming the slot. The result
 * callback reads that flag back and fills the matching slot's path and info row. The start button
 * needs both paths. It turns each slot's seek bar into a 0–1 level and passes both to
 * VoiceModel.mixAudio. The finished mix comes back as a SynthesisAudioMsg over EventBus. That
 * subscription is registered in initView and removed in onDestroy.
 */
package com.evraria.module_audio_text_hw.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.text.format.Formatter
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.result.getAdSwitch
import com.evraria.lib_base.widget.requestPermission
import com.evraria.module_audio_text_hw.databinding.ActivityTextAudioSynthesisBinding
import com.evraria.module_audio_text_hw.entity.Song
import com.evraria.module_audio_text_hw.model.VoiceModel
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder
import com.teltator.audioedit.bean.SynthesisAudioMsg
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//音频合成页面
class MainTextAudioSynthesisActivity : BaseViewModelActivity<ActivityTextAudioSynthesisBinding, VoiceModel>() {
    /**
     * Assigned in initView. startIntent launches through it, so initView has to run before any add
     * button is tapped.
     */
    private lateinit var requestDataLauncher: ActivityResultLauncher<Intent>
    /**
     * An empty string means slot one has no song yet; the start button rejects blank paths.
     */
    private var mOneAudioPath: String = ""
    private var mTwoAudioPath: String = ""

    override fun createViewBinding(): ActivityTextAudioSynthesisBinding {
        return ActivityTextAudioSynthesisBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): VoiceModel {
        return VoiceModel()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        requestDataLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // true fills slot one and false fills slot two. If the extra is missing,
                        // it defaults to true.
                        val position = data.getBooleanExtra("SELECT_AUDIO_POSITION_KEY", true)
                        // The picked song arrives as a Serializable extra and is cast to Song.
                        val selectAudio: Song = data.getSerializableExtra("SELECT_AUDIO_KEY") as Song
                        if (position) {
                            initOneAudio(selectAudio)
                        } else {
                            initTwoAudio(selectAudio)
                        }
                    }
                }
            }

        binding.rlAddOne.setOnClickListener {
            startIntent(true)
        }

        binding.rlTwoAdd.setOnClickListener {
            startIntent(false)
        }

        binding.tvAudioStart.setOnClickListener {
            if (mOneAudioPath.isBlank()) {
                showToast("请选择需要合成的音频文件")
                return@setOnClickListener
            }

            if (mTwoAudioPath.isBlank()) {
                showToast("请选择需要合成的音频文件")
                return@setOnClickListener
            }
            showLoadingDialog()
            // Multiplying by 1.0f forces float division. Progress 30 with max 100 gives 0.3, where
            // integer division would give 0 for anything below max.
            val progress1 = (binding.sbAudio1.progress * 1.0f) / binding.sbAudio1.max
            val progress2 = (binding.sbAudio2.progress * 1.0f) / binding.sbAudio2.max
            model.mixAudio(mOneAudioPath, mTwoAudioPath, progress1, progress2)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAudioMsg(synthesisAudioMsg: SynthesisAudioMsg) {
        // Only the "audio_action_mix_hide" message type is handled. Every other type is ignored,
        // and the loading dialog stays open.
        if (synthesisAudioMsg.type == "audio_action_mix_hide") {
            hideLoadingDialog()

            // The target is the public Music directory, a separator, the current milliseconds and
            // ".wav".
            val desPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath + File.separator + System.currentTimeMillis() + ".wav"
            LogUtils.d(synthesisAudioMsg.path, desPath)
            // The mixed file is moved, not copied, from the path carried in the message.
            FileUtils.move(synthesisAudioMsg.path, desPath)

            showToast("合并完成")
        }
    }

    /**
     * 跳转到选择音频页面
     *
     * @param position
     */
    private fun startIntent(position: Boolean) {
        // The picker is launched from the block passed to requestPermission, with network-state
        // and write-storage permissions.
        requestPermission(
            arrayListOf(
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            val intent = Intent(this@MainTextAudioSynthesisActivity, AudioVoiceSelectActivity::class.java)
            // The slot flag travels to the picker and is read back under the same key in the
            // result callback.
            intent.putExtra("SELECT_AUDIO_POSITION_KEY", position)
            requestDataLauncher.launch(intent)
        }

    }

    /**
     * 初始化第一个音频
     *
     * @param selectAudio
     */
    private fun initOneAudio(selectAudio: Song) {
        // The "add" prompt is hidden and the song card is shown. The stored path then enables
        // mixing for slot one.
        binding.tvAddOneAudio.visibility = View.GONE
        binding.clAudioOne.visibility = View.VISIBLE

        mOneAudioPath = selectAudio.path

        binding.tvName.text = selectAudio.name
        // The info line reads "date | size | duration". For example, a song of 125400 ms appears
        // with "02:05" at the end.
        binding.tvTime.text =
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(selectAudio.addTime) + " | " +
                    formatSize(selectAudio.size) + " | " +
                    timeParse(selectAudio.duration)
    }

    /**
     * 初始化第二个音频
     *
     * @param selectAudio
     */
    private fun initTwoAudio(selectAudio: Song) {
        // Mirrors initOneAudio but writes slot two's views and mTwoAudioPath.
        binding.tvAddTwoAudio.visibility = View.GONE
        binding.clAudioTwo.visibility = View.VISIBLE

        mTwoAudioPath = selectAudio.path

        binding.tvTwoName.text = selectAudio.name
        binding.tvTwoTime.text =
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(selectAudio.addTime) + " | " +
                    formatSize(selectAudio.size) + " | " +
                    timeParse(selectAudio.duration)
    }

    /**
     * 格式化大小
     *
     * @param targetSize
     * @return
     */
    private fun formatSize(targetSize: Long): String {
        // Uses the platform's file-size formatter, which picks a unit such as KB or MB for this
        // context's locale.
        return Formatter.formatFileSize(this, targetSize)
    }

    /**
     * 格式化时间
     *
     * @param duration
     * @return
     */
    private fun timeParse(duration: Long): String {
        var time = ""
        // Adding 500 rounds to the nearest second. For 125400 ms, 125900 / 60000 = 2 minutes, and
        // 125900 % 60000 = 5900, which / 1000 = 5 seconds.
        val minute = (duration + 500) / 60000
        val seconds = (duration + 500) % 60000 / 1000
        // Values below 10 get a leading zero. Minutes are not capped at 59, so 75 minutes prints
        // as "75".
        time += if (minute < 10) {
            "0$minute"
        } else {
            minute
        }
        time += ":"
        time += if (seconds < 10) {
            "0$seconds"
        } else {
            seconds
        }
        return time
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the register call in initView, so events stop reaching
        // this instance once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The information-flow ad is reloaded into flAd on every resume, gated by the ad switch.
        CSJAdMangeHolder.getInstance().loadInformationFlowAd(this, binding.flAd, getAdSwitch())
    }
}
