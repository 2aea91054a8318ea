/*
 * Supplies the activity's ViewModelStore through a function type, looked up at call time.
 */
package com.fenrozo.business.studyroom

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
