/*
 * Immutable vote option holding a non-null title and whether it is selected, compared and hashed
 * by both.
 */
package app.vote;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class VoteOptionData {

   @NotNull
   public final String optionTitle;
   public final boolean isSelected;

   public VoteOptionData(@NotNull String optionTitle, boolean isSelected) {
      Intrinsics.checkParameterIsNotNull(optionTitle, "optionTitle");
      this.optionTitle = optionTitle;
      this.isSelected = isSelected;
   }

   @NotNull
   public final String getOptionTitle() {
      return this.optionTitle;
   }

   public final boolean isSelected() {
      return this.isSelected;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if(this != other) {
         if(!(other instanceof VoteOptionData)) {
            return false;
         }

         VoteOptionData that = (VoteOptionData)other;
         // Options with the same title but different selection are unequal.
         if(!Intrinsics.areEqual(this.optionTitle, that.optionTitle) || this.isSelected != that.isSelected) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      String title = this.optionTitle;
      // The hash is the title hash * 31, plus 1 when selected; for example, title "A" (hash 65)
      // gives 2015, or 2016 when selected.
      int result = (title != null ? title.hashCode() : 0) * 31;
      return result + (this.isSelected ? 1 : 0);
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("VoteOptionData(optionTitle=");
      builder.append(this.optionTitle);
      builder.append(", isSelected=");
      builder.append(this.isSelected);
      builder.append(")");
      return builder.toString();
   }
}
