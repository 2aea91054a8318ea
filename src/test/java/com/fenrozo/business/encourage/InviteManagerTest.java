/*
 * Checks that joinRedPacket adds no fragment to the activity when FissionProp already marks the
 * user as invited by fission.
 */
package com.fenrozo.business.encourage;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.fenrozo.business.encourage.invite.FissionProp;
import com.fenrozo.business.encourage.invite.InviteManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InviteManagerTest {

    @Test
    public void aUserAlreadyInvitedByFissionGetsNoSecondRedPacket() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The flag is set on the shared singleton before the join, so the manager finds it already
        // set.
        FissionProp.INSTANCE.setIsInvitedByFission(true);

        new InviteManager(activity).joinRedPacket(activity, "INVITE1");
        // Lets any fragment commit posted by the join run, so an empty fragment list means nothing
        // was shown.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
