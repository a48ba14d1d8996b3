/*
 * Subclasses supply the binding, the model and initView; onCreate builds them in that order and
 * sets the root as content before initView runs, so initView can read binding and model. The
 * loading dialog is made on first use and reused for later calls. onDestroy dismisses it, so it is
 * not left showing over a finished activity.
 */
package com.evraria.lib_base.model

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base activity: makes the binding and the model, shows the binding's root and calls initView.
 */
abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    /**
     * Both are lateinit, so reading binding or model before onCreate has set them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: VB
    private lateinit var mModel: VM
    private var loadingDialog: LoadingDialog? = null

    val binding: VB get() = mBinding
    val model: VM get() = mModel

    abstract fun createViewModel(): VM
    abstract fun createViewBinding(): VB
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = createViewBinding()
        // If the activity's store already holds a model under the shared key, for example after a
        // rotation, that instance comes back and createViewModel is not called.
        mModel = provideModel { createViewModel() }
        setContentView(mBinding.root)
        initView()
    }

    fun showLoadingDialog(message: String = "加载中...") {
        // Reuses the one dialog across calls, so a second show only changes its message.
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        dialog.show(message)
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Does nothing until showLoadingDialog has made the dialog once.
     */
    fun setDialogProgress(progress: Int) {
        loadingDialog?.setProgress(progress)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun startOrdinaryJump(target: Class<*>) {
        startActivity(Intent(this, target))
    }

    override fun onDestroy() {
        // Dismissed before super so the dialog goes away while its activity is still there.
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
