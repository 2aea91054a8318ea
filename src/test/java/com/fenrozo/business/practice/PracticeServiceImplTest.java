/*
 * Checks that PracticeServiceImpl returns a new Fragment on each call, and that one of them
 * inflates its practice_home_root layout once committed to a FragmentActivity.
 */
package com.fenrozo.business.practice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PracticeServiceImplTest {

    @Test
    public void practiceTabOpensAFreshPageEachTime() {
        PracticeServiceImpl service = new PracticeServiceImpl();
        Fragment page = service.getPracticeFragment();
        // Two calls give two distinct instances.
        assertNotSame(page, service.getPracticeFragment());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page, "learning_fragment").commitNow();
        assertNotNull(page.requireView().findViewById(R.id.practice_home_root));
    }
}
