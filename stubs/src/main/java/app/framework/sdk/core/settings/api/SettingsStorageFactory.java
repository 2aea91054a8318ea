// Stands in for a piece of the settings SDK (com.bytedance.news.common.settings, here under the shrunk package
// app.framework.sdk.core.settings), which no registry serves: the storage factory the app hands the SDK's
// config (app.settings.StorageFactory implements it).
package app.framework.sdk.core.settings.api;

public interface SettingsStorageFactory {
    SettingsStorage createStorage(String storageKey, boolean multiProcess);

    SettingsStorage create(String storageKey);
}
