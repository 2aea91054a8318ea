/*
 * Activity-scoped model whose only work is to reset the shared FingerTrackerState when the
 * activity's view model store is cleared. Factory fetches it, or creates it, through
 * ViewModelProvider.
 */
package com.fenrozo.business.finger.base;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import finger.taptrack.FingerTrackerState;

import org.jetbrains.annotations.NotNull;

public final class BaseFingerViewModel extends ViewModel {

    @NotNull
    public static final Factory factory  = new Factory();

    @Override
    public void onCleared() {
        super.onCleared();
        FingerTrackerState.instance.reset();
    }

    public static final class Factory {
        public Factory() {
        }

        @NotNull
        public final BaseFingerViewModel getInstance(@NotNull FragmentActivity activity) {
            // Every call with the same activity returns the same instance until that activity's
            // store is cleared.
            ViewModel model = (new ViewModelProvider(activity)).get(BaseFingerViewModel.class);
            return (BaseFingerViewModel)model;
        }
    }
}
