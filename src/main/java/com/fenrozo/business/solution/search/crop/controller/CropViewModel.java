/*
 * Holds a LiveData of LoadState that is shared across one activity's scope. Factory.obtain returns
 * the instance kept by that activity's ViewModelProvider, so every caller that passes the same
 * activity gets the same object and sees the same resultLiveData.
 */
package com.fenrozo.business.solution.search.crop.controller;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cyrerio.photosearchbiz.core.base.BaseViewModel;

import app.search.mode.LoadState;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CropViewModel extends BaseViewModel {
    /**
     * The field is named Companion but its type is Factory, so callers write
     * CropViewModel.Companion.obtain(activity).
     */
    @NotNull
    public static final Factory Companion = new Factory(null);
    /**
     * Starts with no value, so observers receive nothing until a LoadState is set.
     */
    @NotNull
    public final MutableLiveData<LoadState> resultLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<LoadState> getResultLiveData() {
        return this.resultLiveData;
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final CropViewModel obtain(@NotNull FragmentActivity fragmentActivity) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
            // ViewModelProvider creates the view model on the first request and returns the same
            // one afterwards, including across configuration changes of the activity.
            ViewModel viewModel = new ViewModelProvider(fragmentActivity).get(CropViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(activi…ropViewModel::class.java)");
            return (CropViewModel) viewModel;
        }
    }
}
