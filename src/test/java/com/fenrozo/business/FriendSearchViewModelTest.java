/*
 * Checks that searchByCode is a no-op while the state is already LOADING: after the state is
 * forced to LOADING first, a call leaves the state unchanged and the results LiveData still unset
 * (null).
 */
package com.fenrozo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendSearchViewModelTest {

    @Test
    public void searchIsIgnoredWhileOneIsInFlight() {
        FriendSearchViewModel model = new FriendSearchViewModel();
        model.getState().setValue(FriendSearchViewModel.LoadState.LOADING);

        model.searchByCode("12345");

        assertEquals(FriendSearchViewModel.LoadState.LOADING, model.getState().getValue());
        assertNull(model.getResults().getValue());
    }
}
