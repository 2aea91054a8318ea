/*
 * Feeds network types into a NetworkStatusViewModel's live data, observed by the
 * NetworkStateObserver singleton, and counts Robolectric toasts. WIFI shows none, and CMWAP shows
 * exactly one with the studyroom_network_cmwap text.
 */
package com.fenrozo.business.studyroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.belnodex.edu.ei.R;
import com.fenrozo.commonbusiness.context.network.NetworkStatusViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.classroom.status.NetworkType;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateObserverTest {

    @Test
    public void onlyACmwapNetworkShowsTheNotice() {
        NetworkStatusViewModel viewModel = new NetworkStatusViewModel();
        // observeForever needs no lifecycle owner, so the observer receives every setValue without
        // an activity.
        viewModel.getNetworkStatusLiveData().observeForever(NetworkStateObserver.INSTANCE);

        viewModel.getNetworkStatusLiveData().setValue(NetworkType.WIFI);
        // Idling the main looper runs anything the observer posted before the toast count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());

        viewModel.getNetworkStatusLiveData().setValue(NetworkType.CMWAP);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        // The message is read from the TextView with id text inside the toast's view and compared
        // with the string resource.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(text.getContext().getString(R.string.studyroom_network_cmwap), text.getText().toString());
    }
}
