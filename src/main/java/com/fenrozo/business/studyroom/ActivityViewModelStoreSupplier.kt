/*
 * Function object handing back the wrapped activity's ViewModelStore; only the activity reference
 * is kept.
 */
package com.fenrozo.business.studyroom

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
