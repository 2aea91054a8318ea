/*
 * Supplies the activity's default ViewModel factory through a function type, looking it up at call
 * time.
 */
package com.fenrozo.business.studyroom

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
