/*
 * Creates each requested ViewModel from its class alone, using the lifecycle library's JVM helper;
 * the creation extras are never read.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val modelJavaClass = modelClass.java
        return JvmViewModelProviders.createViewModel(modelJavaClass)
    }
}
