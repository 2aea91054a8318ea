package app.channel;

import android.content.Context;

/**
 * Stand-in for the channel reader library (not in the sources, served by no registry), which reads the channel
 * block that the packer writes into the signed APK. The host runs no packed APK, so there is no block to read:
 * readChannelInfo returns null, and AppProperties then takes its values from the ss.properties asset.
 */
public final class ChannelReader {
    private ChannelReader() {
    }

    public static String readChannelInfo(Context context) {
        return null;
    }
}
