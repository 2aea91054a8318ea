/*
 * Saves a layout's state after it showed recognised text, puts that state through a real Parcel
 * write and read, and restores it into a new layout, so the state's parceling itself is exercised.
 */
package com.fenrozo.business.voiceassistant.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The layout's saved state, once written to a parcel and read back, restores the recognised text. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantLayoutTest {
    @Test
    public void stateReadBackFromParcelRestoresAsrText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceAssistantLayout layout = new VoiceAssistantLayout(activity);
        layout.showAsrText("今天天气怎么样");
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(layout.onSaveInstanceState(), 0);
        // Rewinds to the start; reading from the write position would find no data.
        parcel.setDataPosition(0);
        // The layout's class loader lets the parcel find the saved-state class when it creates the
        // object.
        Parcelable saved = parcel.readParcelable(VoiceAssistantLayout.class.getClassLoader());
        parcel.recycle();

        VoiceAssistantLayout restored = new VoiceAssistantLayout(activity);
        restored.onRestoreInstanceState(saved);
        assertEquals("今天天气怎么样",
                ((TextView) restored.findViewById(R.id.txv_description)).getText().toString());
    }
}
