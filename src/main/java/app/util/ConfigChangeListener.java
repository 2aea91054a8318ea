/*
 * Listens for configuration changes on the application. When the new configuration has a positive
 * font scale, it copies the application's current scaled density into DensityAdapter's stored
 * base, so later adaptations use the new font size.
 */
package app.util;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigChangeListener implements ComponentCallbacks {
    public final Application application;

    public ConfigChangeListener(Application application) {
        this.application = application;
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
        // Changes whose fontScale is zero or less leave the stored base scaled density alone.
        Configuration configuration = (newConfig.fontScale > 0 ? 1 : 0) != 0 ? newConfig : null;
        if (configuration != null) {
            DensityAdapter instance = DensityAdapter.instance;
            Resources resources = application.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "application.resources");
            DensityAdapter.setScaledDensity(instance, resources.getDisplayMetrics().scaledDensity);
        }
    }

    @Override
    public void onLowMemory() {
    }
}
