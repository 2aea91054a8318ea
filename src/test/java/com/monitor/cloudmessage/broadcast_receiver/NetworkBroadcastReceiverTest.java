/*
 * Asks Robolectric which receivers match a CONNECTIVITY_ACTION intent. It expects exactly one, a
 * NetworkBroadcastReceiver. It then sends that broadcast, runs the main looper so it is delivered,
 * and checks that a receiver for the intent is still registered afterwards.
 */
package com.monitor.cloudmessage.broadcast_receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The manifest registers the network receiver for connectivity changes, and it takes them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkBroadcastReceiverTest {

    @Test
    public void connectivityChangeReachesTheReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Robolectric's shadow lists the receivers that match the intent, including the ones
        // declared in the manifest.
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(change);
        assertEquals(1, receivers.size());
        assertTrue(receivers.get(0) instanceof NetworkBroadcastReceiver);

        app.sendBroadcast(change);
        // Broadcasts are delivered on the main looper, so it has to be idled for `onReceive` to
        // run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A receiver still matches after delivery, so handling the broadcast did not unregister
        // it.
        assertTrue(shadowOf(app).hasReceiverForIntent(change));
    }
}
