/*
 * Creates any requested view model by reflection through its public constructor taking a
 * ClassmateRepository, passing a new repository each time. Any failure, including a missing
 * constructor, is rethrown unchanged.
 */
package com.fenrozo.business.studyroom.classmate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.classmate2.ClassmateRepository;

import org.jetbrains.annotations.NotNull;

public final class ClassmateListViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        try {
            return modelClass.getConstructor(new Class[]{ClassmateRepository.class}).newInstance(new Object[]{new ClassmateRepository()});
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the reflection exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
