package app.account.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrozo.common.utility.context.BaseApplication;

import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * One named SharedPreferences file of the account module. The file is opened on first use from
 * the application context; get and put choose the typed accessor from the value's class, so the
 * default passed to get fixes the stored type. Other classes are refused with
 * IllegalArgumentException (PrefDelegate turns that into its default or a logged warning).
 */
public abstract class SharedPrefs {
    @NotNull
    public final String name;
    public final int mode;
    private SharedPreferences sp;

    public SharedPrefs(@NotNull String name, int mode) {
        this.name = name;
        this.mode = mode;
    }

    /** Kotlin's default-argument form: bit 2 of mask leaves mode at Context.MODE_PRIVATE. */
    public SharedPrefs(String name, int mode, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? Context.MODE_PRIVATE : mode);
    }

    @NotNull
    public final synchronized SharedPreferences getSp() {
        if (sp == null) {
            sp = BaseApplication.Companion.getInstance().getSharedPreferences(name, mode);
        }
        return sp;
    }

    @SuppressWarnings("unchecked")
    public final <T> T get(@NotNull String key, @NotNull T defaultValue) {
        SharedPreferences prefs = getSp();
        Object value;
        if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof String) {
            value = prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Set) {
            value = prefs.getStringSet(key, (Set<String>) defaultValue);
        } else {
            throw new IllegalArgumentException("unsupported pref type: " + defaultValue.getClass().getName());
        }
        return (T) value;
    }

    @SuppressWarnings("unchecked")
    public final <T> void put(@NotNull String key, @NotNull T value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            throw new IllegalArgumentException("unsupported pref type: " + value.getClass().getName());
        }
        editor.apply();
    }

    /** Removes every key of this file (the account's logout clears the user info this way). */
    public final void clear() {
        getSp().edit().clear().apply();
    }
}
