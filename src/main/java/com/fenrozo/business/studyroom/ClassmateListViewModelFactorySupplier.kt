/*
 * Singleton function that hands out a new ClassmateListViewModelFactory on every invocation.
 */
package com.fenrozo.business.studyroom

import androidx.lifecycle.ViewModelProvider

object ClassmateListViewModelFactorySupplier : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ClassmateListViewModelFactory()
}
