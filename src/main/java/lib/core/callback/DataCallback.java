package lib.core.callback;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Told by the VelriNia SDK when an app-log event matches a business's run config: the business of
 * that name and version is to run with the event as its input. PackageManager2 is the app's
 * implementation.
 */
public interface DataCallback {
    void runBusinessFromAppLog(@NotNull String businessName, @NotNull String businessVersion, @NotNull JSONObject extJson);
}
