/*
 * Exposes four String getters, for name, version, intention and speech record id, with no fields
 * behind them.
 */
package app.bralarix;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderInfo {
  @NotNull
  public final String getName() {
    throw null;
  }

  @NotNull
  public final String getVersion() {
    throw null;
  }

  @NotNull
  public final String getIntention() {
    throw null;
  }

  @NotNull
  public final String getSpeechRecordId() {
    throw null;
  }
}
