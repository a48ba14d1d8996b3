/*
 * Shows a format-choice dialog and passes the chosen output format to the caller's callback when
 * the start button is tapped. Picking a radio button only stores the format string in a field of
 * the singleton. The callback reads that field at tap time.
 */
package com.evraria.module_audio_text_hw.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.evraria.lib_base.widget.PrivacyDialog
import com.evraria.module_audio_text_hw.R

object MainFormatConversionDialog {

    /**
     * Lives in the object, so it is shared by all calls and keeps the last choice across dialogs.
     * A new dialog never resets it.
     */
    private var transferFormat = ""

    fun showDialog(context: Context, callBack: DialogCallback) {
        val dialog = PrivacyDialog(context, R.layout.dialog_format_conversion)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        val rgFormat = dialog.findViewById<RadioGroup>(R.id.rgFormat)
        rgFormat.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radio_button_1_fragment_audio_format -> {
                    //输出mp3格式音频
                    transferFormat = "mp3"
                }
                R.id.radio_button_2_fragment_audio_format -> {
                    //输出wav格式音频
                    transferFormat = "wav"
                }
                R.id.radio_button_3_fragment_audio_format -> {
                    //输出flac格式音频
                    transferFormat = "flac"
                }
            }
        }

        val tvStart = dialog.findViewById<TextView>(R.id.tvStart)
        tvStart.setOnClickListener {
            dialog.dismiss()
            // The callback runs after dismiss, so it receives the value set by the most recent
            // radio change, if any.
            callBack.getTransferFormat(transferFormat)
        }
        dialog.show()
    }

    interface DialogCallback {
        fun getTransferFormat(transferFormat: String)
    }
}
