/*
 * Abstract generic ViewModel base for paging. Its constructor only instantiates three
 * MutableLiveData objects and an ArrayList, none kept in a field.
 */
package com.fenrozo.commonbusiness.feed.allfeed.paging.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public abstract class PagingBaseViewModel<T> extends ViewModel {

    public PagingBaseViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new ArrayList<>();
    }
}
