package sdk.reader.core.book.util;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the reader SDK's device id of the click-read reader engine (its SDK and native reader exist nowhere in
 * the sources and no registry serves them). The id is the device's ANDROID_ID as a UUID (a fixed one where none is set).
 */
public class DeviceIdentifier {
    private final UUID id;

    public DeviceIdentifier(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        id = UUID.nameUUIDFromBytes((androidId == null ? "" : androidId).getBytes(StandardCharsets.UTF_8));
    }

    public UUID getId() {
        return id;
    }
}
