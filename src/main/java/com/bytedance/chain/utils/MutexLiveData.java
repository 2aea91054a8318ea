package com.bytedance.chain.utils;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData that the search chains write from their worker coroutines and the screens read on the
 * main thread. setValue off the main thread is handed on as postValue, so either call is safe from
 * any thread; on the main thread the value is set at once.
 */
public class MutexLiveData<T> extends MutableLiveData<T> {

    public MutexLiveData() {
        super();
    }

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            super.postValue(value);
        }
    }
}
