/*
 * Walks NewbieBottomButton through its display states and clicks once in each, with a listener
 * that records the callbacks it receives. Only the initial grab state and the quick-order state
 * may call back, so the recorded list must be exactly grab then order, and the final text is the
 * success label.
 */
package com.fenrozo.business.studyroom.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewbieBottomButtonTest {

    @Test
    public void clicksActOnlyInGrabAndQuickOrderStates() {
        // A real activity from Robolectric serves as the view's context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewbieBottomButton button = new NewbieBottomButton(activity);
        List<String> calls = new ArrayList<>();
        button.setActionListener(new NewbieBottomButton.ActionListener() {
            @Override
            public void onGrabSeat() {
                calls.add("grab");
            }

            @Override
            public void onQuickOrder() {
                calls.add("order");
            }
        });

        assertEquals("抢座", button.getText().toString());
        // The click is made directly in the initial state, which shows the grab label.
        button.onClick(button);
        button.showSeatRequested();
        // The seat-requested state records nothing.
        button.onClick(button);
        button.showQuickOrder();
        button.onClick(button);
        button.showOrderSuccess();
        // After success, clicking records nothing more.
        button.onClick(button);

        // Exactly two calls in this order show that the requested and success states drop clicks.
        assertEquals(Arrays.asList("grab", "order"), calls);
        assertEquals("预约成功", button.getText().toString());
    }
}
