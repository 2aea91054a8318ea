/*
 * Adapts a KevaStore, opened by key, to the SettingsStorage interface. The store is opened lazily
 * on the first getStorage() call and then reused for the object's life. Writes with a null key are
 * dropped without opening the store. Reads and contains open the store first and then treat a null
 * key as "".
 */
package app.settings;

import com.fenrozo.common.utility.context.BaseApplication;

import app.galretec.KevaManager;
import app.galretec.KevaStore;
import app.framework.sdk.core.settings.api.SettingsStorage;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoragePreference implements SettingsStorage {

    @NotNull
    public final Lazy lazyStorage;
    public final String storageKey;

    @Override // app.settings3.model.SettingsStorage
    public void apply() {
    }

    public StoragePreference(String storageKey) {
        this.storageKey = storageKey;
        // Kotlin's lazy defaults to synchronized initialization, so concurrent first calls open
        // the store once. The open needs BaseApplication's instance to be ready by then.
        this.lazyStorage = LazyKt.lazy(new Function0<KevaStore>() {
            @Override // kotlin.jvm.functions.Function0
            @NotNull
            public final KevaStore invoke() {
                return KevaManager.INSTANCE.open(BaseApplication.Companion.getInstance(), StoragePreference.this.storageKey);
            }
        });
    }

    @Override // app.settings3.model.SettingsStorage
    public void putBoolean(@Nullable String key, boolean value) {
        // A null key is skipped before getStorage(), so it neither writes nor opens the store. The
        // same holds for putBoolean and putString.
        if (key != null) {
            getStorage().putBoolean(key, value);
        }
    }

    @Override // app.settings3.model.SettingsStorage
    public void putInt(@Nullable String key, int value) {
        if (key != null) {
            getStorage().putInt(key, value);
        }
    }

    @Override // app.settings3.model.SettingsStorage
    public void putString(@Nullable String key, @Nullable String value) {
        if (key != null) {
            KevaStore storage = getStorage();
            // A null value is stored as "". A later getString then returns "" instead of its
            // default, and contains reports true.
            if (value == null) {
                value = "";
            }
            storage.putString(key, value);
        }
    }

    @Override // app.settings3.model.SettingsStorage
    public boolean getBoolean(@Nullable String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@Nullable String key, boolean defaultVal) {
        KevaStore storage = getStorage();
        // Unlike the setters, a null key is read as "". For example, getBoolean(null, true) looks
        // up key "" and returns true only if nothing is stored there.
        if (key == null) {
            key = "";
        }
        return storage.getBoolean(key, defaultVal);
    }

    @Override // app.settings3.model.SettingsStorage
    public int getInt(@Nullable String key) {
        return getInt(key, 0);
    }

    public int getInt(@Nullable String key, int defaultVal) {
        KevaStore storage = getStorage();
        if (key == null) {
            key = "";
        }
        return storage.getInt(key, defaultVal);
    }

    @Override // app.settings3.model.SettingsStorage
    @Nullable
    public String getString(@Nullable String key) {
        // The one-argument getters default to false, 0 and "" for a missing key.
        return getString(key, "");
    }

    @Nullable
    public String getString(@Nullable String key, @Nullable String defaultVal) {
        KevaStore storage = getStorage();
        if (key == null) {
            key = "";
        }
        return storage.getString(key, defaultVal);
    }

    @Override // app.settings3.model.SettingsStorage
    public boolean contains(@Nullable String key) {
        KevaStore storage = getStorage();
        if (key == null) {
            key = "";
        }
        return storage.contains(key);
    }

    @NotNull
    public final KevaStore getStorage() {
        // The cast is needed because the Lazy field is untyped. The value is always the KevaStore
        // made by the initializer above.
        return (KevaStore) this.lazyStorage.getValue();
    }
}
