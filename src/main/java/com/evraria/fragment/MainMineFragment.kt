/*
 * Profile/settings screen whose rows all go through a single onClick that dispatches on the view
 * id. The rows open feedback, about and privacy pages or show a timed cache-clearing message. The
 * title bar's left button pops the navigation back stack, and onResume loads an ad into
 * flBannerAd.
 */
package com.evraria.fragment

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.evraria.lib_base.constants.AppConfigInfo
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.result.getAdSwitch
import com.evraria.lib_base.ui.AboutUsActivity
import com.evraria.lib_base.ui.BrowserActivity
import com.evraria.lib_base.ui.FeedBackActivity
import com.evraria.module_main.R
import com.evraria.module_main.databinding.FragmentMainMineBinding
import com.evraria.utils.NaviUtils
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder

/**
 * The fragment itself is the click listener for all five rows registered in initView.
 */
class MainMineFragment : BaseViewModelFragment<FragmentMainMineBinding, BaseViewModel>(), View.OnClickListener {
    override fun createViewModel() = BaseViewModel()
    override fun createViewBinding() = FragmentMainMineBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        binding.stUserFeedBack.setOnClickListener(this)
        binding.stClearCache.setOnClickListener(this)
        binding.stAboutUs.setOnClickListener(this)
        binding.stContactServer.setOnClickListener(this)
        binding.stAllAgreement.setOnClickListener(this)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                // Goes back through NaviUtils rather than finishing the activity, so the host
                // navigation stack stays intact.
                NaviUtils.register(requireActivity()).backStack()
            }
        })
    }

    override fun onClick(view: View) {
        // Each id matches a row wired in initView. An id with no branch does nothing.
        when (view.id) {
            R.id.stUserFeedBack -> startActivity(Intent(requireContext(), FeedBackActivity::class.java))
            R.id.stClearCache -> {
                showLoadingDialog("清理中...")
                // Posting on the row's view delays the hide and the toast by 1500 ms, so the
                // loading dialog stays visible for that long.
                binding.stClearCache.postDelayed({
                    hideLoadingDialog()
                    ToastUtils.showShort("清理成功")
                }, 1500)
            }
            R.id.stAboutUs -> startActivity(Intent(requireContext(), AboutUsActivity::class.java))
            R.id.stContactServer -> {}
            // Opens the privacy URL from AppConfigInfo in the in-app browser, passing true as the
            // extra flag.
            R.id.stAllAgreement -> BrowserActivity.start(requireContext(), AppConfigInfo.APP_PRIVACY_URL, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad is requested again each time the screen comes back.
        CSJAdMangeHolder.getInstance()
            .loadInformationFlowAd(requireActivity(), binding.flBannerAd, getAdSwitch(), javaClass.canonicalName)
    }

}
