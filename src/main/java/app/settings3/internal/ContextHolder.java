package app.settings3.internal;

import android.content.Context;

/**
 * The context the settings storage opens its files with; IndividualSettingsManager sets it from
 * the config before the config is used.
 */
public final class ContextHolder {
    public static volatile Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ContextHolder.context = context;
    }
}
