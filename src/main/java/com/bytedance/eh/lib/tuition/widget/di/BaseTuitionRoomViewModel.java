/*
 * Gives tuition-room view models one shared CompositeDisposable that collects their Rx
 * subscriptions and is emptied when the ViewModel is cleared.
 */
package com.bytedance.eh.lib.tuition.widget.di;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

public class BaseTuitionRoomViewModel extends ViewModel {

    @NotNull
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    public void onCleared() {
        // clear() disposes every held subscription but leaves the container usable for new ones.
        compositeDisposable.clear();
    }

    @NotNull
    public final CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

}
