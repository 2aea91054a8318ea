/*
 * Gson model whose config JSON object maps string keys to KeynoteGeckoItem entries, with
 * value-based equals, hashCode and toString.
 */
package app.classroom.settings;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KeynoteGeckoConfig {

  @SerializedName("config")
  @Nullable
  public HashMap<String, KeynoteGeckoItem> config;

  @Nullable
  public final HashMap<String, KeynoteGeckoItem> getConfig() {
    return config;
  }

  @NotNull
  public String toString() {
    return "KeynoteGeckoConfig(config=" + this.config + ")";
  }

  public int hashCode() {
    HashMap<String, KeynoteGeckoItem> map = this.config;
    // A null map hashes to 0, matching another config whose map is also null.
    return map != null ? map.hashCode() : 0;
  }

  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (!(o instanceof KeynoteGeckoConfig)) {
        return false;
      }

      KeynoteGeckoConfig other = (KeynoteGeckoConfig)o;
      // areEqual treats two nulls as equal and otherwise uses the map's own equals.
      if (!Intrinsics.areEqual(this.config, other.config)) {
        return false;
      }
    }

    return true;
  }
}
