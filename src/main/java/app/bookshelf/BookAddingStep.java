/*
 * Value holder that pairs a selection stage with a list position and an optional series bean.
 * Equality and hashing cover all three fields, so two steps match only when stage, position and
 * bean all match, including the bean's selection flag.
 */
package app.bookshelf;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BookAddingStep {
   @NotNull
   public BookSelectStep step;
   /**
    * The mask constructor sets this to -1 when the position is left out.
    */
   public int position;
   @Nullable
   public BookSeriesSelectBean bean;

   public BookAddingStep(@NotNull BookSelectStep step, int position, @Nullable BookSeriesSelectBean bean) {
      Intrinsics.checkParameterIsNotNull(step, "step");
      this.step = step;
      this.position = position;
      this.bean = bean;
   }

   // fills in the defaults for the arguments flagged in mask
   public BookAddingStep(BookSelectStep step, int position, BookSeriesSelectBean bean, int mask, DefaultConstructorMarker marker) {
      // Bit 2 replaces position with -1 and bit 4 replaces bean with null. For example, mask 6
      // with position 5 yields position -1 and a null bean, while mask 0 keeps every argument.
      this(step, (mask & 2) != 0 ? -1 : position, (mask & 4) != 0 ? null : bean);
   }

   @NotNull
   public final BookSelectStep getStep() {
      return this.step;
   }

   public final void setStep(@NotNull BookSelectStep step) {
      Intrinsics.checkParameterIsNotNull(step, "<set-?>");
      this.step = step;
   }

   public final int getPosition() {
      return this.position;
   }

   @Nullable
   public final BookSeriesSelectBean getBean() {
      return this.bean;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if(this != other) {
         if(!(other instanceof BookAddingStep)) {
            return false;
         }

         BookAddingStep that = (BookAddingStep)other;
         if(!Intrinsics.areEqual(this.step, that.step) || this.position != that.position || !Intrinsics.areEqual(this.bean, that.bean)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      BookSelectStep currentStep = this.step;
      // Combines the fields as (step*31 + position)*31 + bean, with a null bean adding 0; since
      // enum and bean hashes follow their own equals, equal steps hash alike.
      int result = ((currentStep != null ? currentStep.hashCode() : 0) * 31 + Integer.hashCode(this.position)) * 31;
      BookSeriesSelectBean currentBean = this.bean;
      return result + (currentBean != null ? currentBean.hashCode() : 0);
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BookAddingStep(step=");
      builder.append(this.step);
      builder.append(", position=");
      builder.append(this.position);
      builder.append(", bean=");
      builder.append(this.bean);
      builder.append(")");
      return builder.toString();
   }
}
