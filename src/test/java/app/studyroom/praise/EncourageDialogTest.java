/*
 * Shows the encourage dialog in a Robolectric activity and inspects its views. With names, the
 * list holds one item per name at a fixed height, and the keep going button removes the dialog.
 * With no names, the list is hidden.
 */
package app.studyroom.praise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncourageDialogTest {

    @Test
    public void namesAreListedAndKeepGoingCloses() {
        // setup takes the activity through create, start and resume, so a fragment can be added to
        // it.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EncourageDialog dialog = new EncourageDialog(Arrays.asList("Li", "Wang", "Zhao"));
        dialog.show(screen);
        // The light spins without end, so the main looper is not idled: the transactions are run directly.
        screen.getSupportFragmentManager().executePendingTransactions();

        RecyclerView list = (RecyclerView) dialog.dialog.getView(R.id.rv_encourage_list);
        // One adapter item per name given, three here.
        assertEquals(3, list.getAdapter().getItemCount());
        // Three or more names show two and a half rows of 40dp.
        assertEquals((int) (102 * screen.getResources().getDisplayMetrics().density), list.getLayoutParams().height);

        // The click should dismiss the dialog. Running pending transactions applies the removal,
        // so isAdded then reads false.
        dialog.dialog.getView(R.id.btn_keep_going).performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        assertFalse(dialog.dialog.isAdded());
    }

    @Test
    public void withoutNamesTheListIsHidden() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EncourageDialog dialog = new EncourageDialog(Collections.emptyList());
        dialog.show(screen);
        screen.getSupportFragmentManager().executePendingTransactions();
        // An empty name list hides the list view with GONE instead of showing it empty.
        assertEquals(View.GONE, dialog.dialog.getView(R.id.rv_encourage_list).getVisibility());
    }
}
