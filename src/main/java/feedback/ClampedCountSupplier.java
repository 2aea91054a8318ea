/*
 * Supplies, through the no-argument function interface, the configured finger-fail feedback ratio
 * base raised to a floor of 100.
 */
package feedback;

import app.bralarix.BralaRixSdk;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClampedCountSupplier extends Lambda implements Function0 {
   public static final ClampedCountSupplier INSTANCE = new ClampedCountSupplier();

   @Override
   public Object invoke() {
      // Boxes the int result, so callers going through Function0 receive an Integer.
      return invokeInt();
   }

   // Configured value, but never below 100.
   public final int invokeInt() {
      int configured = BralaRixSdk.getConfig().getFingerFailFeedbackRatioBase();
      int result;
      // For example, a configured 40 yields 100, and 250 passes through unchanged.
      if (configured < 100) {
         result = 100;
      } else {
         result = configured;
      }

      return result;
   }

   public ClampedCountSupplier() {
      super(0);
   }
}
