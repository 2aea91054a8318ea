package app.startup;

import org.jetbrains.annotations.NotNull;

/**
 * Registers the crash-guard plugins at launch (GodzillaInitAction). The Godzilla plugin SDK is not
 * part of this build (no registry serves it), so no plugin is installed: registerPlugins only
 * marks the step done, and reportRegisterException (NpthAction, main process) has no failure to
 * report.
 */
public final class PluginRegistrar {
    @NotNull
    public static final PluginRegistrar INSTANCE = new PluginRegistrar();

    private boolean registered;

    private PluginRegistrar() {
    }

    public final void registerPlugins() {
        registered = true;
    }

    public final boolean isRegistered() {
        return registered;
    }

    /**
     * Reports an exception that registering raised; none can arise without the SDK.
     */
    public final void reportRegisterException() {
    }
}
