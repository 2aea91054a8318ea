/*
 * Builds BaikeFragment's arguments the way a speech command delivers them and then shows the card.
 * A SpeechCommand carries a parameter map whose "payload" entry is JSON with an empty baikeList,
 * stored as a serializable under "extra_card_data". The fragment is committed with commitNow into
 * a FragmentActivity, and the test reads the title view.
 */
package com.fenrozo.business.valnetro.baike;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.speech.SpeechCommand;
import app.speech.SpeechIntent;

/** The baike card as the assistant's command opens it. */
@RunWith(RobolectricTestRunner.class)
public class BaikeFragmentTest {

    @Test
    public void aPayloadWithAnEmptyBaikeListOpensAnEmptyCard() {
        HashMap<String, String> param = new HashMap<>();
        // The payload is JSON text inside the parameter map, with an empty baikeList array.
        param.put("payload", "{\"baikeList\":[]}");
        Bundle args = new Bundle();
        args.putSerializable("extra_card_data",
                new SpeechCommand(SpeechIntent.INTENT_UNKNOWN.value, param, "", "m1", "", "", ""));
        BaikeFragment card = new BaikeFragment();
        card.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // commitNow runs the transaction at once, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();

        // An empty list yields an empty title string rather than a crash.
        assertEquals("", ((TextView) card.requireView().findViewById(R.id.title)).getText().toString());
    }
}
