/*
 * A view model that holds a scan's load state in a LiveData field, reachable both directly and
 * through getResult. companion.obtain fetches it from the activity's view model store, so every
 * fragment of one activity shares a single instance and the same state.
 */
package com.fenrozo.business.solution.search.scan.controller;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.search.mode.LoadState;

import com.cyrerio.photosearchbiz.core.base.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class ScanViewModel extends BaseViewModel {

    @NotNull
    public static final Companion companion = new Companion(null);

    @NotNull
    public final MutableLiveData<LoadState> result = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<LoadState> getResult() {
        return this.result;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ScanViewModel obtain(@NotNull FragmentActivity fragmentActivity) {
            // The provider's default factory is used here, which can build this model because it
            // has a no-argument constructor.
            ViewModel viewModel = new ViewModelProvider(fragmentActivity).get(ScanViewModel.class);
            return (ScanViewModel) viewModel;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
