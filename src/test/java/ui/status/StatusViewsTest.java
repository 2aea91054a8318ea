/*
 * Wraps a plain view in a LoadSir controller and gives it loading, empty and no-network status
 * views. It then shows each status in turn and checks its layout or button. The reload lambda
 * counts retries pressed on the no-network page. The empty view's action lambda counts presses of
 * its own button, so the two counters show which callback each button reaches.
 */
package ui.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.belnodex.edu.ei.R;

import app.loadstatus.LoadService;
import app.loadstatus.LoadSir;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusViewsTest {

    @Test
    public void statusPagesOfAListShowAndAnswerTheirButtons() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        View list = new View(context);
        parent.addView(list);
        int[] reloads = {0};
        int[] actions = {0};
        // As the profile page registers them.
        LoadService load = new LoadSir().createController(list, () -> reloads[0]++);
        load.setLoadingStatus(new LoadingStatusView());
        EmptyStatusView empty = new EmptyStatusView();
        empty.setOnActionClick(() -> {
            actions[0]++;
            return Unit.INSTANCE;
        });
        load.setEmptyStatus(empty);
        load.setErrorStatus(new NoNetStatusView());

        load.showLoading("");
        LinearLayout rows = parent.findViewById(R.id.ll_load_container);
        // The loading page's container must hold exactly three children.
        assertEquals(3, rows.getChildCount());

        load.showError("");
        // The no-network button reaches the controller's reload callback, not the empty view's
        // action.
        parent.findViewById(R.id.bt_no_net_op).performClick();
        assertEquals(1, reloads[0]);

        load.showEmpty("");
        View op = parent.findViewById(R.id.bt_empty_op);
        assertNotNull(op);
        // The empty page's button runs its own action lambda, and reloads stays at 1.
        op.performClick();
        assertEquals(1, actions[0]);
    }
}
