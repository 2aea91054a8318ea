/*
 * View model base that clears its disposables when the model is cleared, before the base cleanup.
 */
package com.fenrozo.commonbusiness.context;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCleared() {
        this.disposables.clear();
        super.onCleared();
    }
}
