/*
 * Shows MenuDialog on a bare AppCompat activity with a listener that records each action. The test
 * clicks the take-photo row and then the view-photo row, and checks that both actions ran in click
 * order.
 */
package com.fenrozo.business.login.userinfo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuDialogTest {

    @Test
    public void menuOpensAndEachRowCallsItsAction() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        List<String> calls = new ArrayList<>();
        MenuDialog menu = new MenuDialog();
        // The listener is set on the field before show, so it is in place when the rows are
        // clicked.
        menu.callback = new MenuDialog.PhotoMenuListener() {
            @Override
            public void onViewPhoto() {
                calls.add("view");
            }

            @Override
            public void onSelectPhoto() {
                calls.add("select");
            }

            @Override
            public void onTakePhoto() {
                calls.add("take");
            }
        };
        menu.show(host.getSupportFragmentManager(), "menu");
        // show commits a fragment transaction. Idling the looper runs it, so getDialog and getView
        // return the shown dialog and its view.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getDialog().isShowing());

        menu.getView().findViewById(R.id.tv_take_photo).performClick();
        menu.getView().findViewById(R.id.tv_view_photo).performClick();
        assertEquals("[take, view]", calls.toString());
    }
}
