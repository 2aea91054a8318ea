/*
 * An Md5Store backed by a private SharedPreferences file. Every write goes through an editor
 * committed with apply, which updates the in-memory values at once and persists them in the
 * background. Boolean flags from evict and string hashes from putString share one key space. That
 * is why contains counts a string stored under the key as present.
 */
package bralarix.sdk.cache;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage2.PreferenceUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsStore implements Md5Store {
    public final SharedPreferences prefs;

    public SharedPrefsStore(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.prefs = PreferenceUtils.getSharedPreferences(context, "tap_read_sp", Context.MODE_PRIVATE);
    }

    @Override // bralarix.sdk.cache.Md5Store
    public void evict(@NotNull String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    @Override // bralarix.sdk.cache.Md5Store
    public boolean contains(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // An unknown key reads as false rather than failing; a key holding a string hash reads as true.
        try {
            return this.prefs.getBoolean(key, false);
        } catch (ClassCastException e) {
            return true;
        }
    }

    @Override // bralarix.sdk.cache.Md5Store
    public void putString(@NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    @Override // bralarix.sdk.cache.Md5Store
    @Nullable
    public String getMd5(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key yields an empty string, not null. A key holding a boolean flag makes
        // getString throw ClassCastException, which is not caught here.
        return this.prefs.getString(key, "");
    }

    @Override // bralarix.sdk.cache.Md5Store
    public void clearAll() {
        SharedPreferences.Editor editor = this.prefs.edit();
        // clear removes every entry in this preferences file, flags and hashes alike.
        editor.clear();
        editor.apply();
    }
}
