package hilt.viewmodel

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/** Keys of the creation extras that ViewModelFactory reads. */
object HiltViewModelExtras {
    @JvmField
    val CREATION_CALLBACK_KEY = HiltViewModelFactory.CREATION_CALLBACK_KEY
}
