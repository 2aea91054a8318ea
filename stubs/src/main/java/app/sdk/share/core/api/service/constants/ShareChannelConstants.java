package app.sdk.share.core.api.service.constants;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the outside share SDK's channel table (no registry serves the SDK): channel to the class
 * name of the host's platform for it. The stand-in's panel lists these channels in insertion order.
 */
public final class ShareChannelConstants {
    public static final Map<Object, String> sShareConfig = new LinkedHashMap<>();

    private ShareChannelConstants() {
    }
}
