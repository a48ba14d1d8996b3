/*
 * Home screen that lists recent audio drafts and links to the editor and the audio tools.
 * VoiceModel loads the drafts into mDraftProjects, and the observer in initView pushes at most
 * five of them into MainAudioDraftAdapter. Tapping a draft opens a shared popup whose rename, copy
 * and delete actions call HAEUIManager and then reload the list through refresh(). onResume
 * reloads the drafts, so the list also picks up changes made elsewhere, and it loads an ad into
 * flAd.
 */
package com.evraria.fragment

import android.Manifest
import android.view.View
import com.huawei.hms.audioeditor.sdk.FailContent
import com.huawei.hms.audioeditor.ui.api.DraftInfo
import com.huawei.hms.audioeditor.ui.api.HAEUIManager
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.result.getAdSwitch
import com.evraria.lib_base.widget.requestPermission
import com.evraria.module_audio_text_hw.activity.MainAudioDraftMoreActivity
import com.evraria.module_audio_text_hw.activity.MainAudioExtractionActivity
import com.evraria.module_audio_text_hw.activity.MainAudioFormatConversionActivity
import com.evraria.module_audio_text_hw.activity.MainTextAudioSynthesisActivity
import com.evraria.module_audio_text_hw.adapter.MainAudioDraftAdapter
import com.evraria.module_audio_text_hw.dialog.HomeFragmentPopWindow
import com.evraria.module_audio_text_hw.dialog.RenameDialogFragment
import com.evraria.module_audio_text_hw.entity.MediaData
import com.evraria.module_audio_text_hw.model.VoiceModel
import com.evraria.module_main.databinding.FragmentMainHomeBinding
import com.evraria.module_splash.R
import com.evraria.utils.NaviUtils
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder
import com.blankj.utilcode.util.LogUtils
import android.text.TextUtils

class MainHomeFragment : BaseViewModelFragment<FragmentMainHomeBinding, VoiceModel>() {

    override fun createViewModel() = VoiceModel()
    override fun createViewBinding() = FragmentMainHomeBinding.inflate(layoutInflater)

    /**
     * Created on first use because requireContext() only works once the fragment is attached.
     */
    private val draftAdapter by lazy { MainAudioDraftAdapter(requireContext()) }
    /**
     * Stays null until the first draft tap, then the same popup is reused for every later tap.
     */
    private var homeFragmentPopWindow: HomeFragmentPopWindow? = null

    override fun initView(view: View) {
        binding.ivSet.setOnClickListener {
            NaviUtils.register(requireActivity()).jump(R.id.action_homeFragment_to_detailFragment)
        }
        binding.ivHomeBanner.setOnClickListener {
            requestPermission(
                arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                // The editor opens only after both storage permissions are granted.
                HAEUIManager.getInstance().launchEditorActivity(requireContext())
            }
        }
        binding.rvHistory.adapter = draftAdapter
        // Every initDraftProjects() call reposts this list, so rename, copy, delete and onResume
        // all refresh the adapter through this observer.
        model.mDraftProjects.observe(this) {
            // Keeps the home list short, for example 8 drafts shows the first 5, and the full list
            // is in MainAudioDraftMoreActivity.
            if (it.size > 5) {
                draftAdapter.refreshData(it.take(5))
            } else {
                draftAdapter.refreshData(it)
            }
        }
        draftAdapter.setAudioDraftClick(object : MainAudioDraftAdapter.AudioDraftClick {
            override fun audioDraftClick(view: View, entity: DraftInfo) {
                showPopWindow(view, entity)
            }
        })
        binding.tvMore.setOnClickListener { startOrdinaryJump(MainAudioDraftMoreActivity::class.java) }
        binding.ivAudioSynthesis.setOnClickListener { startOrdinaryJump(MainTextAudioSynthesisActivity::class.java) }
        binding.ivFormatConversion.setOnClickListener {
            requestPermission(
                arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                startOrdinaryJump(MainAudioFormatConversionActivity::class.java)
            }
        }
        binding.ivAudioExtraction.setOnClickListener { startOrdinaryJump(MainAudioExtractionActivity::class.java) }
    }

    private fun showPopWindow(view: View, project: DraftInfo) {
        val popWidth: Int
        val popHeight: Int
        // A popup that has just been built has not been laid out yet, so its own
        // popWidth/popHeight are used. After that, the measured contentView size is used.
        if (homeFragmentPopWindow == null) {
            homeFragmentPopWindow = HomeFragmentPopWindow(requireActivity())
            popWidth = homeFragmentPopWindow!!.popWidth
            popHeight = homeFragmentPopWindow!!.popHeight
        } else {
            popWidth = homeFragmentPopWindow!!.contentView.width
            popHeight = homeFragmentPopWindow!!.contentView.height
        }
        // The listener is replaced on every show, so the callbacks act on the draft that was just
        // tapped, not an earlier one.
        homeFragmentPopWindow?.setOnActionClickListener(object : HomeFragmentPopWindow.ActionOnClickListener {
            override fun onRenameClick() {
                val mediaData = MediaData()
                mediaData.name = project.draftName
                val renameDialogFragment = RenameDialogFragment.newInstance(
                    "请输入草稿名称",
                    mediaData
                ) { name: String, dialogFragment: RenameDialogFragment ->
                    HAEUIManager.getInstance().updateProjectName(project.draftId, name) {
                        showToast((it as FailContent).errList[0].errMsg)
                    }
                    // The reload and dismiss run right after the update call, whatever it
                    // returned.
                    refresh()
                    dialogFragment.dismiss()
                }
                renameDialogFragment.show(requireActivity().supportFragmentManager, "rename")
            }

            override fun onCopyClick() {
                // The list reloads only when the copy call returns a non-empty string.
                if (!TextUtils.isEmpty(HAEUIManager.getInstance().copyProjectById(project.draftId, "") {
                        showToast((it as FailContent).errList[0].errMsg)
                    })) {
                    refresh()
                }
            }

            override fun onDeleteClick() {
                val ids = ArrayList<String>()
                ids.add(project.draftId)
                // Every failed entry gets a toast and two log lines with its draft id. The
                // returned count is logged, and the list reloads in every case.
                val count = HAEUIManager.getInstance().deleteDrafts(ids) {
                    for (i in 0 until (it as FailContent).errList.size) {
                        showToast(it.errList[i].errMsg)
                        LogUtils.e("the draft delete failed, id is:" + it.errList[i].draftId)
                        LogUtils.e("errMsg is:" + it.errList[i].errMsg)
                    }
                }
                LogUtils.i("delete draft number is:$count")
                refresh()
            }

        })
        // The x offset lines up the right edges, for example popWidth 300 and anchor width 60
        // gives -240. The y offset lifts the popup above the anchor plus a 40 px gap.
        homeFragmentPopWindow?.showAsDropDown(
            view,
            (-popWidth + view.width), -popHeight - view.height - 40
        )
    }

    private fun refresh() {
        model.initDraftProjects()
    }


    override fun onResume() {
        super.onResume()
        // Reloading here also refreshes the list after coming back from the editor or the
        // more-drafts screen.
        model.initDraftProjects()
        CSJAdMangeHolder.getInstance()
            .loadInformationFlowAd(requireActivity(), binding.flAd, getAdSwitch(), javaClass.canonicalName)
    }

}
