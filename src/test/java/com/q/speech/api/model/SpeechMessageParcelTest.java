/*
 * Round-trips SpeechMessage through a Parcel. An error event keeps its SpeechError data, compared
 * by value after the trip. A message with no data comes back with null data and an empty tag.
 */
package com.q.speech.api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.q.speech.api.model.events.SpeechEventDefinesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A speech message crosses a Parcel with its typed data (the @Parcelize models) intact. */
@RunWith(RobolectricTestRunner.class)
public class SpeechMessageParcelTest {

    /**
     * Writes the message, rewinds to the start, and reads a new message through CREATOR. The
     * parcel is recycled only after the copy is built, because the copy is read from it.
     */
    private static SpeechMessage roundTrip(SpeechMessage message) {
        Parcel parcel = Parcel.obtain();
        message.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SpeechMessage copy = SpeechMessage.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void errorDataComesBackAsSpeechError() {
        SpeechMessage message = new SpeechMessage(SpeechEventDefinesKt.EVENT_DIALOG_ERROR);
        message.data = new SpeechError(404, "no network", "req-1");
        SpeechMessage copy = roundTrip(message);
        assertEquals(SpeechEventDefinesKt.EVENT_DIALOG_ERROR, copy.event);
        // A new SpeechError with the same three fields must equal the copy's data, so the
        // comparison is by value and the data comes back as a SpeechError.
        assertEquals(new SpeechError(404, "no network", "req-1"), copy.data);
    }

    @Test
    public void nullDataStaysNullAndUnknownEventHasEmptyTag() {
        SpeechMessage message = new SpeechMessage(SpeechEventDefinesKt.EVENT_CUSTOM);
        SpeechMessage copy = roundTrip(message);
        assertNull(copy.data);
        // No tag is set on the message, and the copy's tag is the empty string, not null.
        assertEquals("", copy.tag);
    }
}
