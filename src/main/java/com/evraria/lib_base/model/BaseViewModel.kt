package com.evraria.lib_base.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A ViewModel that is also a coroutine scope: launch {} runs its work off the main thread, and the
 * work is cancelled when the owner is destroyed.
 */
open class BaseViewModel : ViewModel(), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}

/**
 * Keeps the model that create makes in the owner's store, so that it is cleared with the owner.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> ViewModelStoreOwner.provideModel(create: () -> VM): VM =
    ViewModelProvider(this, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    }).get(BaseViewModel::class.java) as VM
