/*
 * Converts a native HandResult into a FingerResult field by field, carrying its photograph flag
 * over as fixed.
 */
package bralarix.finger.detect;

import com.q.bralarix.HandResult;

import org.jetbrains.annotations.NotNull;

public final class FingerResultKt {
   @NotNull
   public static final FingerResult toFingerResult(@NotNull HandResult handResult) {
      return new FingerResult(handResult.getError_code(), handResult.getHand_x(), handResult.getHand_y(), handResult.getPhotograph(), handResult.getDuration());
   }
}
