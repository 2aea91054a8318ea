/*
 * Calls loadStudyList with no reachable server and records each LoadState. It polls the main
 * looper for up to 10 s until FAIL appears, then requires exactly LOADING followed by FAIL and no
 * study-list result.
 */
package com.fenrozo.business.studyroom.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudentListViewModelTest {

    @Test
    public void aStudentListRequestTheServerNeverAnswersEndsInFail() throws Exception {
        StudentListViewModel viewModel = new StudentListViewModel();
        List<StudentListViewModel.LoadState> states = new ArrayList<>();
        viewModel.getLoadState().observeForever(states::add);

        // The study room's user list goes to the EHS service, which no server answers here.
        viewModel.loadStudyList(42L);
        // Deadline of 10 s; each pass idles the main looper and then sleeps, stopping as soon as
        // FAIL is recorded.
        long end = System.currentTimeMillis() + 10_000;
        while (!states.contains(StudentListViewModel.LoadState.FAIL) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Comparing the whole list rules out repeated or extra states as well as a missing one.
        assertEquals(Arrays.asList(StudentListViewModel.LoadState.LOADING, StudentListViewModel.LoadState.FAIL), states);
        // A failed load leaves the result LiveData unset, so its value stays null.
        assertNull(viewModel.getStudyListResult().getValue());
    }
}
