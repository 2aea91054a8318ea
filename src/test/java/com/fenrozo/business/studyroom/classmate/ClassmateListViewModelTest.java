package com.fenrozo.business.studyroom.classmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenrozo.business.studyroom.classmate.viewmodel.ClassmateListViewModel;
import com.fenrozo.business.studyroom.classmate.viewmodel.ClassmateListViewModel.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassmateListViewModelTest {

    @Test
    public void aClassmateListRefreshTheServerNeverAnswersEndsInLoadingThenAnError() throws Exception {
        ClassmateListViewModel viewModel = new ClassmateListViewModelFactory().create(ClassmateListViewModel.class);
        List<RefreshState> states = new ArrayList<>();
        viewModel.getRefreshState().observeForever(states::add);

        // The classmate list goes through the user service to the follow API, which no server answers here.
        viewModel.refreshClassmates();
        long end = System.currentTimeMillis() + 10_000;
        while (states.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(RefreshState.RefreshLoading.INSTANCE, states.get(0));
        assertTrue(String.valueOf(states), states.size() == 2
                && (states.get(1) instanceof RefreshState.RefreshError || states.get(1) instanceof RefreshState.RefreshFailed));
    }
}
