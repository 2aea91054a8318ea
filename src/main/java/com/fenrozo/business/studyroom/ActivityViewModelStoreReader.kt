/*
 * Exposes the given activity's viewModelStore as a no-argument function, read on every invocation.
 */
package com.fenrozo.business.studyroom

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreReader(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
