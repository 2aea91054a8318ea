/*
 * Builds the settings storage backend: each call to either method returns a new StoragePreference
 * for the given key. The store behind it opens lazily on first use.
 */
package app.settings;

import app.framework.sdk.core.settings.api.SettingsStorage;
import app.framework.sdk.core.settings.api.SettingsStorageFactory;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class StorageFactory implements SettingsStorageFactory {
    @Override // app.settings3.model.SettingsStorageFactory
    @NotNull
    public SettingsStorage createStorage(@NotNull String storageKey, boolean multiProcess) {
        Intrinsics.checkNotNullParameter(storageKey, "storageKey");
        return create(storageKey);
    }

    @Override // app.settings3.model.SettingsStorageFactory
    @NotNull
    public SettingsStorage create(@NotNull String storageKey) {
        Intrinsics.checkNotNullParameter(storageKey, "storageKey");
        return new StoragePreference(storageKey);
    }
}
