/*
 * Shows a list of songs loaded through VoiceModel.getSong in a RecyclerView, and opens a bottom
 * dialog for the tapped song's path. The loading dialog is shown before the request and hidden
 * when songList emits. On destruction the screen calls MediaPlayerUtils.onDestroy.
 */
package com.evraria.module_audio_text_hw.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.result.getAdSwitch
import com.evraria.lib_base.widget.BaseRvAdapter
import com.evraria.module_audio_text_hw.adapter.MainVoiceAdapter
import com.evraria.module_audio_text_hw.databinding.ActivityImportPhoneVoiceBinding
import com.evraria.module_audio_text_hw.dialog.showBottomDialog
import com.evraria.module_audio_text_hw.entity.Song
import com.evraria.module_audio_text_hw.model.VoiceModel
import com.evraria.module_audio_text_hw.utils.MediaPlayerUtils
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder
import android.view.View

class PhoneVoiceActivity : BaseViewModelActivity<ActivityImportPhoneVoiceBinding, VoiceModel>() {

    /**
     * Built on first access in initView, with this activity as its context.
     */
    private val songAdapter: MainVoiceAdapter by lazy {
        MainVoiceAdapter(this)
    }

    /**
     * 创建ViewModel
     */
    override fun createViewModel(): VoiceModel {
        return VoiceModel()
    }

    /**
     * 跟布局
     */
    override fun createViewBinding(): ActivityImportPhoneVoiceBinding {
        return ActivityImportPhoneVoiceBinding.inflate(layoutInflater)
    }

    override fun initView() {

        //返回
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        // The matching hide happens in the songList observer, so the dialog stays open until the
        // first list arrives.
        showLoadingDialog()
        model.getSong(this)
        
        binding.rvVoice.adapter = songAdapter
        binding.rvVoice.layoutManager = LinearLayoutManager(this)

        // The observer is bound to this activity's lifecycle, and each emission replaces the
        // adapter's data through refreshData.
        model.songList.observe(this, {
            hideLoadingDialog()
            songAdapter.refreshData(it)
        })

        songAdapter.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<Song>{
            override fun itemClick(view: View, position: Int, data: Song) {
                val path = data.path
                // The qualified this is needed because a plain this inside the anonymous listener
                // would refer to the listener, not the activity.
                this@PhoneVoiceActivity.showBottomDialog(path)
            }

        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Ties MediaPlayerUtils.onDestroy to the end of this screen.
        MediaPlayerUtils.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The ad is reloaded into flAd on every resume, gated by the ad switch.
        CSJAdMangeHolder.getInstance().loadInformationFlowAd(this, binding.flAd, getAdSwitch())
    }

}
