/*
 * Pairs one attribute option protobuf value with a selection flag; the value is fixed while the
 * flag stays mutable. Both fields take part in equals and hashCode, so selecting or deselecting
 * the bean changes how it compares and hashes.
 */
package app.bookshelf;

import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$AttrOptionValueInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DetailedBookAttrBean {
   /**
    * Can be written directly or through setSelected; neither path looks at other options, so any
    * exclusivity must be kept by callers.
    */
   public boolean isSelected;
   @NotNull
   public final PB_Ehs_BookShelf$AttrOptionValueInfo attrInfo;

   public DetailedBookAttrBean(boolean isSelected, @NotNull PB_Ehs_BookShelf$AttrOptionValueInfo attrInfo) {
      Intrinsics.checkParameterIsNotNull(attrInfo, "attrInfo");
      this.isSelected = isSelected;
      this.attrInfo = attrInfo;
   }

   @NotNull
   public final PB_Ehs_BookShelf$AttrOptionValueInfo getAttrInfo() {
      return this.attrInfo;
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
         if(!(other instanceof DetailedBookAttrBean)) {
            return false;
         }

         DetailedBookAttrBean that = (DetailedBookAttrBean)other;
         if(this.isSelected != that.isSelected || !Intrinsics.areEqual(this.attrInfo, that.attrInfo)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // The hash is (selected ? 31 : 0) plus the attrInfo hash; for example, an attrInfo hash of 7
      // gives 38 when selected and 7 when not.
      int result = (this.isSelected ? 1 : 0) * 31;
      PB_Ehs_BookShelf$AttrOptionValueInfo currentInfo = this.attrInfo;
      return result + (currentInfo != null ? currentInfo.hashCode() : 0);
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DetailedBookAttrBean(isSelected=");
      builder.append(this.isSelected);
      builder.append(", attrInfo=");
      builder.append(this.attrInfo);
      builder.append(")");
      return builder.toString();
   }
}
