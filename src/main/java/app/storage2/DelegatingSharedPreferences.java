/*
 * Exposes a KevaStore through the SharedPreferences interface. The store is opened by file name on
 * first use and then reused. Reads go straight to the store. edit() returns a DelegatingEditor
 * over the same store whose put, remove and clear calls write through at once, before commit or
 * apply. Because of this, changes made through an editor are visible to readers even if the editor
 * is later dropped.
 */
package app.storage2;

import android.content.Context;
import android.content.SharedPreferences;

import app.galretec.KevaManager;
import app.galretec.KevaStore;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * 基于 KevaStore 的 SharedPreferences 实现，null key 按 "" 处理；
 * 监听注册与 apply 为空实现，commit 始终返回 true
 */
public final class DelegatingSharedPreferences implements SharedPreferences {
    /**
     * Lazy keeps the store unopened until the first read or edit, and then the same store serves
     * every later call.
     */
    public final Lazy lazyStore;

    public final KevaStore getStore() {
        return (KevaStore) lazyStore.getValue();
    }

    public DelegatingSharedPreferences(@NotNull String fileName) {
        lazyStore = LazyKt.lazy((Function0) (new Function0() {
            @NotNull
            public final KevaStore invoke() {
                // The trailing 1 is Kotlin's default-argument mask marking the Context parameter
                // as defaulted, so the null passed for it is not used.
                return KevaManager.open$default(KevaManager.INSTANCE, (Context) null, fileName, 1, null);
            }
        }));
    }

    @Override
    public boolean contains(@Nullable String key) {
        // A null key is looked up as "", so null and "" refer to the same entry.
        return this.getStore().contains(key == null ? "" : key);
    }

    @NotNull
    @Override
    public Editor edit() {
        // Each call makes a fresh editor, but all editors share the one store.
        return new DelegatingEditor(this.getStore());
    }

    @NotNull
    @Override
    public Map<String, ?> getAll() {
        // Returns whatever map the store gives back, with no copy made here.
        return this.getStore().getAll();
    }

    @Override
    public boolean getBoolean(@Nullable String key, boolean defValue) {
        return this.getStore().getBoolean(key == null ? "" : key, defValue);
    }

    @Override
    public float getFloat(@Nullable String key, float defValue) {
        return this.getStore().getFloat(key == null ? "" : key, defValue);
    }

    @Override
    public int getInt(@Nullable String key, int defValue) {
        return this.getStore().getInt(key == null ? "" : key, defValue);
    }

    @Override
    public long getLong(@Nullable String key, long defValue) {
        return this.getStore().getLong(key == null ? "" : key, defValue);
    }

    @Nullable
    @Override
    public String getString(@Nullable String key, @Nullable String defValue) {
        return this.getStore().getString(key == null ? "" : key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(@Nullable String key, @Nullable Set<String> defValues) {
        return this.getStore().getStringSet(key == null ? "" : key, defValues);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(
            @Nullable OnSharedPreferenceChangeListener listener) {
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(
            @Nullable OnSharedPreferenceChangeListener listener) {
    }

    /**
     * Editor whose every mutation is applied to the store immediately and returns this for
     * chaining.
     */
    public static final class DelegatingEditor implements Editor {
        public final KevaStore store;

        @NotNull
        @Override
        public Editor clear() {
            // Clears the store immediately, not at commit.
            store.clear();
            return this;
        }

        @Override
        public boolean commit() {
            // Nothing is pending at this point, since every put has already reached the store.
            return true;
        }

        @Override
        public void apply() {

        }

        @NotNull
        @Override
        public Editor putBoolean(@Nullable String key, boolean value) {
            store.putBoolean(key != null ? key : "", value);
            return this;
        }

        @NotNull
        @Override
        public Editor putFloat(@Nullable String key, float value) {
            store.putFloat(key != null ? key : "", value);
            return this;
        }

        @NotNull
        @Override
        public Editor putInt(@Nullable String key, int value) {
            store.putInt(key != null ? key : "", value);
            return this;
        }

        @NotNull
        @Override
        public Editor putLong(@Nullable String key, long value) {
            store.putLong(key != null ? key : "", value);
            return this;
        }

        @NotNull
        @Override
        public Editor putString(@Nullable String key, @Nullable String value) {
            // A null value is stored as "", so putString(k, null) does not remove k. A later
            // getString(k, def) then returns "" rather than def.
            store.putString(key != null ? key : "", value != null ? value : "");
            return this;
        }

        @NotNull
        @Override
        public Editor putStringSet(@Nullable String key, @Nullable Set<String> values) {
            // A null set is stored as an empty LinkedHashSet, so the key stays present.
            store.putStringSet(key != null ? key : "", values != null ? values : new LinkedHashSet());
            return this;
        }

        @NotNull
        @Override
        public Editor remove(@Nullable String key) {
            store.remove(key != null ? key : "");
            return this;
        }

        public DelegatingEditor(@NotNull KevaStore sp) {
            store = sp;
        }
    }
}
