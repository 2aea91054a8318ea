package lib.clickread.sdk.reader.util;

import android.util.Log;

import com.velvalix.frame.jalvonia.event.UmengEvent;

/**
 * Stand-in for the reader's analytics reporter of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). No analytics server: each event is logged only.
 */
public class UmengReporter {
    public static void report(UmengEvent event) {
        if (event != null) {
            Log.d("UmengReporter", event.getEventId() + " " + event.getMap());
        }
    }
}
