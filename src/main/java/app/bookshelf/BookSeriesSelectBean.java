/*
 * Wraps one book-series protobuf record with a selection flag; the record is fixed at construction
 * while the flag can be toggled. Equality and hashing include the flag, so the same series
 * compares unequal to itself when selected and when unselected.
 */
package app.bookshelf;

import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$BookSeriesInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BookSeriesSelectBean {
   /**
    * Public and mutable; toggling it changes this bean's equals and hashCode results.
    */
   public boolean isSelected;
   @NotNull
   public final PB_Ehs_BookShelf$BookSeriesInfo info;

   public BookSeriesSelectBean(boolean isSelected, @NotNull PB_Ehs_BookShelf$BookSeriesInfo info) {
      Intrinsics.checkParameterIsNotNull(info, "info");
      this.isSelected = isSelected;
      this.info = info;
   }

   @NotNull
   public final PB_Ehs_BookShelf$BookSeriesInfo getInfo() {
      return this.info;
   }

   public final boolean isSelected() {
      return this.isSelected;
   }

   public final void setSelected(boolean isSelected) {
      this.isSelected = isSelected;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if(this != other) {
         if(!(other instanceof BookSeriesSelectBean)) {
            return false;
         }

         BookSeriesSelectBean that = (BookSeriesSelectBean)other;
         if(this.isSelected != that.isSelected || !Intrinsics.areEqual(this.info, that.info)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // A selected bean starts from 31 and an unselected one from 0 before the info hash is added;
      // for example, an info hash of 100 gives 131 or 100.
      int result = (this.isSelected ? 1 : 0) * 31;
      PB_Ehs_BookShelf$BookSeriesInfo currentInfo = this.info;
      return result + (currentInfo != null ? currentInfo.hashCode() : 0);
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BookSeriesSelectBean(isSelected=");
      builder.append(this.isSelected);
      builder.append(", info=");
      builder.append(this.info);
      builder.append(")");
      return builder.toString();
   }
}
