/*
 * Drives QuestionPhotoSubmitViewModel through a real ViewModelStore, so that clearing the store
 * runs the model's onCleared. openPage puts success, failure and check callbacks into the shared
 * SubmitCallbackRegistry, with each callback recording a word in calls. model gets the model from
 * the store with the no-argument factory. Each test clears the store and checks which callback ran
 * and that the registry slots are null; tearDown empties the registry after every test.
 */
package com.fenrozo.business.solution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.fenrozo.business.solution.search.main.submit.QuestionPhotoSubmitViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.hooks.SubmitCallbackRegistry;
import kotlin.Unit;

/**
 * The question photo submit page reports through the one submit registry: when its model is
 * cleared, a submitted photo runs the success (close) callback, no photo the failure (back) one,
 * and the registry is emptied.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionPhotoSubmitViewModelTest {
    private final List<String> calls = new ArrayList<>();

    private ViewModelStore openPage() {
        SubmitCallbackRegistry.instance.setSuccessCallback(() -> { calls.add("close"); return Unit.INSTANCE; });
        SubmitCallbackRegistry.instance.setFailureCallback(() -> { calls.add("back"); return Unit.INSTANCE; });
        // The check callback always answers true; the tests only read whether it is cleared.
        SubmitCallbackRegistry.instance.setCheckCallback((path, cont) -> Boolean.TRUE);
        return new ViewModelStore();
    }

    private QuestionPhotoSubmitViewModel model(ViewModelStore store) {
        // NewInstanceFactory needs a no-argument constructor, and get returns the same instance
        // for this store on later calls.
        return new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(QuestionPhotoSubmitViewModel.class);
    }

    @After
    public void tearDown() {
        SubmitCallbackRegistry.instance.clearAll();
    }

    @Test
    public void submittedPhotoRunsTheCloseCallbackAndEmptiesTheRegistry() {
        ViewModelStore store = openPage();
        // onResult with true and a path marks a photo as submitted before the store is cleared.
        model(store).onResult(null, true, "/tmp/shot.jpg");
        store.clear();
        assertEquals(List.of("close"), calls);
        assertNull(SubmitCallbackRegistry.instance.getCheckCallback());
        assertNull(SubmitCallbackRegistry.successCallback);
    }

    @Test
    public void pageLeftWithoutAPhotoRunsTheBackCallback() {
        ViewModelStore store = openPage();
        // Creating the model without any onResult call is the case of a page left without a photo.
        model(store);
        store.clear();
        assertEquals(List.of("back"), calls);
        assertNull(SubmitCallbackRegistry.failureCallback);
    }
}
