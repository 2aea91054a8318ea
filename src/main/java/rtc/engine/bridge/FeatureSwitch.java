/*
 * Final class exposing a single boolean query, isSupported, and holding no state.
 */
package rtc.engine.bridge;

public final class FeatureSwitch {
   public final boolean isSupported() {
      throw null;
   }
}
