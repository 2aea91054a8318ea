/*
 * Creates ViewModels by reflection, giving each one a new ClassmateRepository.
 */
package com.fenrozo.business.studyroom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.classmate2.ClassmateRepository

class ClassmateListViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Needs a public constructor taking exactly one ClassmateRepository; otherwise
        // getConstructor throws NoSuchMethodException.
        return modelClass.getConstructor(ClassmateRepository::class.java).newInstance(ClassmateRepository())
    }
}
