/*
 * Binds audio editor drafts (DraftInfo) into a list row that shows the name and a "date | size |
 * duration" line. Tapping the row opens the HMS audio editor on that draft. Tapping the more icon
 * passes the view and the draft to the AudioDraftClick callback, which must be registered through
 * setAudioDraftClick before any such tap.
 */
package com.evraria.module_audio_text_hw.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption
import com.huawei.hms.audioeditor.ui.api.DraftInfo
import com.huawei.hms.audioeditor.ui.api.HAEUIManager
import com.evraria.lib_base.widget.BaseRvAdapter
import com.evraria.module_audio_text_hw.databinding.AdapterMainVoiceBinding

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 音频草稿列表
 */
class MainAudioDraftAdapter(context: Context) :
    BaseRvAdapter<DraftInfo, AdapterMainVoiceBinding>(context) {

    /**
     * Because this is lateinit, tapping ivSetMore before setAudioDraftClick throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAudioDraftClick: AudioDraftClick

    private var selectPosition = -1

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterMainVoiceBinding =
        AdapterMainVoiceBinding.inflate(from, parent, false)

    override fun bindView(binding: AdapterMainVoiceBinding, entity: DraftInfo, position: Int) {
        binding.tvName.text = entity.draftName

        val format = formatSize(entity.draftSize)
        // Locale.CHINA fixes the formatting locale instead of following the device.
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)
        val date = simpleDateFormat.format(entity.draftUpdateTime)
        binding.tvTime.text = "${date} | $format | ${timeParse(entity.draftDuration)}"

        binding.root.setOnClickListener {
            // The draft id picks which saved draft the editor opens, and the adapter's context is
            // passed straight to launchEditorActivity.
            val option: AudioEditorLaunchOption = AudioEditorLaunchOption.Builder()
                .setDraftId(entity.draftId)
                .setDraftMode(AudioEditorLaunchOption.DraftMode.SAVE_DRAFT) // 草稿编辑
                .build()
            HAEUIManager.getInstance().launchEditorActivity(context, option)
        }

        binding.ivSetMore.setOnClickListener {
            mAudioDraftClick.audioDraftClick(it, entity)
        }
    }

    fun setAudioDraftClick(audioDraftClick: AudioDraftClick) {
        this.mAudioDraftClick = audioDraftClick
    }

    interface AudioDraftClick {
        fun audioDraftClick(view: View, entity: DraftInfo)
    }

    /**
     * 文件大小格式化
     */
    private fun formatSize(targetSize: Long): String =
        Formatter.formatFileSize(context, targetSize)

    /**
     * 时长格式化
     */
    private fun timeParse(duration: Long): String {
        var time = ""
        // Adding 500 ms before splitting rounds to the nearest second: 65,400 ms becomes 65,900,
        // which gives minute 1 and remainder 5,900, so second 5 and "01:05". Minutes have no cap,
        // so 100 or more show three digits.
        val minute = (duration + 500) / 60000
        val seconds = (duration + 500) % 60000
        val second = seconds / 1000
        if (minute < 10) {
            time += "0"
        }
        time += "$minute:"
        if (second < 10) {
            time += "0"
        }
        time += second.toString()
        return time
    }
}
