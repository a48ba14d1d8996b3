/*
 * onCreateView builds the binding and model and returns the binding's root. onViewCreated then
 * calls initView, so the binding and model are ready there. The loading dialog is made from
 * requireContext on first use. onDestroyView dismisses and drops it, so a view made later gets a
 * new dialog.
 */
package com.evraria.lib_base.model

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base fragment: makes the binding and the model, shows the binding's root and calls initView.
 */
abstract class BaseViewModelFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
    private lateinit var mBinding: VB
    private lateinit var mModel: VM
    private var loadingDialog: LoadingDialog? = null

    val binding: VB get() = mBinding
    val model: VM get() = mModel

    abstract fun createViewModel(): VM
    abstract fun createViewBinding(): VB
    abstract fun initView(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater and container passed in are not used; createViewBinding alone decides how
        // the layout is inflated.
        mBinding = createViewBinding()
        // The model lives in the fragment's own store, so it outlasts the view and is cleared only
        // when the fragment itself goes.
        mModel = provideModel { createViewModel() }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    fun showLoadingDialog(message: String = "加载中...") {
        // requireContext throws IllegalStateException if the fragment is not attached.
        val dialog = loadingDialog ?: LoadingDialog(requireContext()).also { loadingDialog = it }
        dialog.show(message)
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    fun setDialogProgress(progress: Int) {
        // Does nothing until showLoadingDialog has made the dialog once.
        loadingDialog?.setProgress(progress)
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun startOrdinaryJump(target: Class<*>) {
        startActivity(Intent(requireContext(), target))
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        // Setting the field to null means no dialog built for the old view is reused with the next
        // view.
        loadingDialog = null
        super.onDestroyView()
    }
}
