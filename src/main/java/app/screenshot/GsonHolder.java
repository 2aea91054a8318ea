/*
 * Shares one Gson instance with default settings through a singleton accessor.
 */
package app.screenshot;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public final class GsonHolder {
    public static final GsonHolder INSTANCE = new GsonHolder();

    @NotNull
    public static final Gson gson = new Gson();

    @NotNull
    public final Gson getGson() {
        return gson;
    }
}
