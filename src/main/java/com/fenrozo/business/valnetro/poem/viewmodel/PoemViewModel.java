/*
 * Keeps a poem screen's state: a start event created holding true, a loading flag held as LiveData
 * starting at false, and a plain enabled flag that nothing observes.
 */
package com.fenrozo.business.valnetro.poem.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenrozo.commonbusiness.context.livedata.SingleLiveEvent;

import org.jetbrains.annotations.NotNull;

public final class PoemViewModel extends ViewModel {

    @NotNull
    public final SingleLiveEvent<Boolean> startEvent = new SingleLiveEvent<>(Boolean.valueOf(true));

    @NotNull
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(Boolean.valueOf(false));

    public boolean enabled = true;

    @NotNull
    public final SingleLiveEvent<Boolean> getStartEvent() {
        return startEvent;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * postValue delivers on the main thread, so this and hideLoading may be called from any
     * thread; if several posts land before dispatch, observers see only the last.
     */
    public final void showLoading() {
        loadingState.postValue(true);
    }

    public final void hideLoading() {
        loadingState.postValue(false);
    }
}
