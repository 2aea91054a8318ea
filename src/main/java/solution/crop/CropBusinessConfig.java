/*
 * Immutable value object holding a help flag, a required bottom hint text and an optional submit
 * text. Equality and the hash both use all three fields. A second constructor applies Kotlin-style
 * default arguments and forwards to the main one.
 */
package solution.crop;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CropBusinessConfig {
   @NotNull
   public final String bottomHintText;
   public final boolean showRightHelp;
   @Nullable
   public final String submitText;

   public CropBusinessConfig(boolean showRightHelp, @NotNull String bottomHintText, @Nullable String submitText) {
      Intrinsics.checkParameterIsNotNull(bottomHintText, "bottomHintText");
      this.showRightHelp = showRightHelp;
      this.bottomHintText = bottomHintText;
      this.submitText = submitText;
   }

   // Default-argument form: bit 4 of the mask leaves submitText null.
   public CropBusinessConfig(boolean showRightHelp, String bottomHintText, String submitText, int mask, DefaultConstructorMarker marker) {
      // Only bit 4 is tested. Mask 4 forces submitText to null whatever value was passed, while
      // mask 0 keeps the passed value. All other bits have no effect.
      this(showRightHelp, bottomHintText, (mask & 4) != 0 ? null : submitText);
   }

   @NotNull
   public final String getBottomHintText() {
      return this.bottomHintText;
   }

   @Nullable
   public final String getSubmitText() {
      return this.submitText;
   }

   public final boolean isShowRightHelp() {
      return this.showRightHelp;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // An identity match returns true at once, before any type check or field comparison.
      if (this != other) {
         if (other instanceof CropBusinessConfig) {
            CropBusinessConfig config = (CropBusinessConfig)other;
            if (this.showRightHelp == config.showRightHelp && Intrinsics.areEqual(this.bottomHintText, config.bottomHintText) && Intrinsics.areEqual(this.submitText, config.submitText)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      int helpHash = this.showRightHelp ? 1 : 0;
      // The flag contributes 1 or 0 before the first multiply by 31.
      int result = (helpHash != 0 ? 1 : helpHash) * 31;
      String hint = this.bottomHintText;
      // Worked example: help true, hint "a" (hash 97), submit null gives (31 + 97) * 31 + 0 =
      // 3968. A null submit contributes 0.
      result = (result + (hint != null ? hint.hashCode() : 0)) * 31;
      String submit = this.submitText;
      return result + (submit != null ? submit.hashCode() : 0);
   }

   @Override
   @NotNull
   public String toString() {
      return "CropBusinessConfig(isShowRightHelp=" + this.showRightHelp + ", bottomHintText=" + this.bottomHintText + ", submitText=" + this.submitText + ")";
   }
}
