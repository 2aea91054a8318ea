/*
 * Exposes defaultViewModelProviderFactory of the given ComponentActivity as a function, reading
 * the property again on every invocation.
 */
package com.fenrozo.business.studyroom

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryReader(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
