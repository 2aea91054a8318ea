package com.fenrozo.business.studyroom.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Praises in the study room come one at a time: a praise that arrives while one is shown waits, a
 * type already shown is not shown again, and hiding the praise brings up the next one waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class PraiseViewModelTest {

    @Test
    public void praisesWaitTheirTurnAndEachTypeShowsOnce() {
        PraiseViewModel viewModel = new PraiseViewModel();

        viewModel.showPraise(1);
        assertEquals(1, viewModel.getPraiseLiveData().getValue().getPraiseCount());

        viewModel.showPraise(2);
        viewModel.showPraise(1);
        assertEquals(1, viewModel.getPraiseLiveData().getValue().getPraiseCount());

        viewModel.hidePraise();
        assertEquals(2, viewModel.getPraiseLiveData().getValue().getPraiseCount());

        viewModel.hidePraise();
        assertNull(viewModel.getPraiseLiveData().getValue());
    }

    @Test
    public void aRepeatedWaitingTypeDoesNotHoldUpTheNextOne() {
        PraiseViewModel viewModel = new PraiseViewModel();

        viewModel.showPraise(1);
        viewModel.showPraise(2);
        viewModel.showPraise(2);
        viewModel.showPraise(3);

        viewModel.hidePraise();
        assertEquals(2, viewModel.getPraiseLiveData().getValue().getPraiseCount());

        // The second 2 was shown already and is dropped; 3 comes up in its place.
        viewModel.hidePraise();
        assertEquals(3, viewModel.getPraiseLiveData().getValue().getPraiseCount());
    }
}
