/*
 * Wraps one named Keva repository with typed getters and setters, rejecting a null key before any
 * call reaches Keva. Reads pass the caller's default through to Keva, and writes map to Keva's
 * store methods. remove, clear and contains act on the same repository.
 */
package app.galretec;

import com.bytedance.keva.Keva;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class KevaStore {
  public final Keva keva;

  /**
   * KevaManager.open sets up the builder context before calling this; the constructor fails fast
   * if getRepo returns null rather than holding a null repository.
   */
  public KevaStore(@NotNull String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    // 0 selects single-process mode
    Keva repo = Keva.getRepo(name, 0);
    Intrinsics.checkExpressionValueIsNotNull(repo, "Keva.getRepo(name, KevaC\u2026ants.MODE_SINGLE_PROCESS)");
    this.keva = repo;
  }

  public final boolean getBoolean(@NotNull String key, boolean defaultVal) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this.keva.getBoolean(key, defaultVal);
  }

  public final void putBoolean(@NotNull String key, boolean value) {
    Intrinsics.checkNotNullParameter(key, "key");
    this.keva.storeBoolean(key, value);
  }

  public final float getFloat(@NotNull String key, float defaultVal) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this.keva.getFloat(key, defaultVal);
  }

  public final void putFloat(@NotNull String key, float value) {
    Intrinsics.checkNotNullParameter(key, "key");
    this.keva.storeFloat(key, value);
  }

  public final int getInt(@NotNull String key, int defaultVal) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this.keva.getInt(key, defaultVal);
  }

  public final void putInt(@NotNull String key, int value) {
    Intrinsics.checkNotNullParameter(key, "key");
    this.keva.storeInt(key, value);
  }

  public final long getLong(@NotNull String key, long defaultVal) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this.keva.getLong(key, defaultVal);
  }

  public final void putLong(@NotNull String key, long value) {
    Intrinsics.checkNotNullParameter(key, "key");
    this.keva.storeLong(key, value);
  }

  /**
   * Null is allowed as the default, so the result can be null; putString, by contrast, rejects a
   * null value.
   */
  @Nullable
  public final String getString(@NotNull String key, @Nullable String defaultVal) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this.keva.getString(key, defaultVal);
  }

  public final void putString(@NotNull String key, @NotNull String value) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(value, "value");
    this.keva.storeString(key, value);
  }

  /**
   * Same null rules as the string pair: nullable default and result, non-null value on write.
   */
  @Nullable
  public final Set<String> getStringSet(@NotNull String key, @Nullable Set<String> defaultVal) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this.keva.getStringSet(key, defaultVal);
  }

  public final void putStringSet(@NotNull String key, @NotNull Set<String> value) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(value, "value");
    this.keva.storeStringSet(key, value);
  }

  public final void clear() {
    this.keva.clear();
  }

  /**
   * Removes one key through Keva's erase; clear empties the whole repository.
   */
  public final void remove(@NotNull String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    this.keva.erase(key);
  }

  public final boolean contains(@NotNull String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this.keva.contains(key);
  }

  @NotNull
  public final Map<String, ?> getAll() {
    // Throws if Keva returns null; the value type for each key depends on what was stored under
    // it.
    Map all = this.keva.getAll();
    Intrinsics.checkExpressionValueIsNotNull(all, "mKeva.all");
    return all;
  }
}
