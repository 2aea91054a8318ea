/*
 * Mutable display row for one book. Its text fields start empty and are filled through setters,
 * while the confirm button text and the confirmable flag are set only together, by updateStatus,
 * from a book status protobuf message.
 */
package app.bookshelf;

import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$BookStatusInfo;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

import app.common.ViewContextKt;
import kotlin.jvm.internal.Intrinsics;

public final class BookItem {
   public long bookId;
   /**
    * Stays false until updateStatus runs; only updateStatus changes it, always together with
    * confirmBtnText.
    */
   public boolean confirmable;
   @NotNull
   public String title;
   @NotNull
   public String subtitle;
   @NotNull
   public String bookName;
   @NotNull
   public String authorName;
   @NotNull
   public String statusText;
   @NotNull
   public String tipText;
   @NotNull
   public String confirmBtnText;

   /**
    * Strings start empty rather than null, and the setters reject null.
    */
   public BookItem() {
      this.title = "";
      this.subtitle = "";
      this.bookName = "";
      this.authorName = "";
      this.statusText = "";
      this.tipText = "";
      this.confirmBtnText = "";
   }

   public final long getBookId() {
      return this.bookId;
   }

   public final void setBookId(long bookId) {
      this.bookId = bookId;
   }

   @NotNull
   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(@NotNull String title) {
      Intrinsics.checkParameterIsNotNull(title, "<set-?>");
      this.title = title;
   }

   @NotNull
   public final String getSubtitle() {
      return this.subtitle;
   }

   public final void setSubtitle(@NotNull String subtitle) {
      Intrinsics.checkParameterIsNotNull(subtitle, "<set-?>");
      this.subtitle = subtitle;
   }

   @NotNull
   public final String getBookName() {
      return this.bookName;
   }

   public final void setBookName(@NotNull String bookName) {
      Intrinsics.checkParameterIsNotNull(bookName, "<set-?>");
      this.bookName = bookName;
   }

   @NotNull
   public final String getAuthorName() {
      return this.authorName;
   }

   public final void setAuthorName(@NotNull String authorName) {
      Intrinsics.checkParameterIsNotNull(authorName, "<set-?>");
      this.authorName = authorName;
   }

   @NotNull
   public final String getStatusText() {
      return this.statusText;
   }

   public final void setStatusText(@NotNull String statusText) {
      Intrinsics.checkParameterIsNotNull(statusText, "<set-?>");
      this.statusText = statusText;
   }

   @NotNull
   public final String getTipText() {
      return this.tipText;
   }

   public final void setTipText(@NotNull String tipText) {
      Intrinsics.checkParameterIsNotNull(tipText, "<set-?>");
      this.tipText = tipText;
   }

   @NotNull
   public final String getConfirmBtnText() {
      return this.confirmBtnText;
   }

   public final boolean isConfirmable() {
      return this.confirmable;
   }

   @Override
   @NotNull
   public String toString() {
      // Leaves out subtitle, author and tip text; for example, title "T", bookName "B", status "S"
      // and button "OK" give "T, B-S, confirmBtnText:OK".
      StringBuilder builder = new StringBuilder();
      builder.append(this.title);
      builder.append(", ");
      builder.append(this.bookName);
      builder.append('-');
      builder.append(this.statusText);
      builder.append(", confirmBtnText:");
      builder.append(this.confirmBtnText);
      return builder.toString();
   }

   // access status 3 means the book is blocked
   public final void updateStatus(@NotNull PB_Ehs_BookShelf$BookStatusInfo bookStatusInfo) {
      Intrinsics.checkParameterIsNotNull(bookStatusInfo, "bookStatusInfo");
      // Being on the shelf wins over access status: a shelved book gets the bralarix_added text
      // and cannot be confirmed, even when its access status is 3.
      if(bookStatusInfo.isOnShelf) {
         this.confirmable = false;
         this.confirmBtnText = ViewContextKt.getAppString(R.string.bralarix_added);
      } else if(3 != bookStatusInfo.accessStatus) {
         this.confirmable = true;
         this.confirmBtnText = ViewContextKt.getAppString(R.string.bralarix_confirm);
      } else {
         this.confirmable = false;
         this.confirmBtnText = ViewContextKt.getAppString(R.string.bralarix_blocked);
      }
   }
}
