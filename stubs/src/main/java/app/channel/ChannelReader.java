// Stands in for the APK channel reader (Walle-style: channel JSON in the APK signing block; no
// registry serves the app's copy). No packaged APK exists under Robolectric, so there is no
// channel block and the answer is null, which AppProperties treats as "no channel info".
package app.channel;

import android.content.Context;

public final class ChannelReader {
    private ChannelReader() {
    }

    public static String readChannelInfo(Context context) {
        return null;
    }
}
