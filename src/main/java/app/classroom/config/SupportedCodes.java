/*
 * Holds a fixed, unsorted array of integer codes behind a singleton; getCodes returns that shared
 * array itself, so a write through it is seen by every reader.
 */
package app.classroom.config;

import org.jetbrains.annotations.NotNull;

public final class SupportedCodes {
   @NotNull
   public static final SupportedCodes instance = new SupportedCodes();
   @NotNull
   public static final int[] codes = new int[]{
      1,
      2,
      100,
      3,
      4,
      101,
      102,
      12011
   };

   @NotNull
   public final int[] getCodes() {
      return codes;
   }
}
