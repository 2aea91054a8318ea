/*
 * Feeds hand-built sign-in info responses through SignInInfoHandler and reads back whether
 * SignInManager counts today as signed in. answer builds a response whose single item has id 7,
 * matching currentSignInId, and status 2, with the given sign-in and server times. Only the two
 * timestamps differ between the calls.
 */
package com.fenrozo.business.encourage.signin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welsato.h.activity_s.proto.PB_Activity_S$GetSignInInfoResp;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$SignInCardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SignInManagerTest {

    /** Noon of the date in the device's time zone, in seconds as the server sends it. */
    private static long noonSeconds(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, so the result is exact to the second
        // and does not depend on the current time.
        calendar.clear();
        calendar.set(year, month, day, 12, 0, 0);
        // Epoch milliseconds divided by 1000 give the seconds that the response fields carry.
        return calendar.getTimeInMillis() / 1000;
    }

    private static void answer(long signInTime, long serverTime) {
        Model_Activity_S$SignInCardItem item = new Model_Activity_S$SignInCardItem();
        item.signInId = 7;
        item.status = 2;
        item.signInTime = signInTime;
        PB_Activity_S$GetSignInInfoResp resp = new PB_Activity_S$GetSignInInfoResp();
        resp.baseResp = new PB_Base$BaseResp();
        resp.baseResp.error = new PB_Base$BaseError();
        resp.currentSignInId = 7;
        resp.items = Collections.singletonList(item);
        resp.serverTime = serverTime;
        // The handler's effect is read back through SignInManager.INSTANCE, a shared singleton.
        new SignInInfoHandler(false).accept(resp);
    }

    /** The last sign-in fell on the same date a year ago: today is not signed in yet. */
    @Test
    public void aSignInOnTheSameDateLastYearIsNotASignInToday() {
        // The sign-in is at nine, three hours before the server's noon on the same day, so today
        // counts as signed in.
        answer(noonSeconds(2025, Calendar.JANUARY, 15) - 3 * 3600, noonSeconds(2025, Calendar.JANUARY, 15));
        assertTrue(SignInManager.INSTANCE.isSignedInToday());

        // The same month and day one year before the server time: matching day and month alone
        // must not count as today.
        answer(noonSeconds(2024, Calendar.JANUARY, 15), noonSeconds(2025, Calendar.JANUARY, 15));
        assertFalse(SignInManager.INSTANCE.isSignedInToday());
    }
}
