/*
 * Holds one fixed ChainStatus plus an optional SearchInfo and an optional string-and-bitmap pair,
 * both of which are filled through setters after construction. Since equals, hashCode and toString
 * read only the status, two instances carrying different payloads still match in sets and maps.
 */
package solution.chain;

import android.graphics.Bitmap;

import app.search.SearchInfo;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChainInfo {
   @Nullable
   public SearchInfo searchInfo;
   @Nullable
   public Pair<String, Bitmap> imagePair;
   @NotNull
   public final ChainStatus status;

   /**
    * The status is checked for null and then fixed. Both payload fields start as null until their
    * setters run.
    */
   public ChainInfo(@NotNull ChainStatus status) {
      Intrinsics.checkParameterIsNotNull(status, "status");
      this.status = status;
   }

   @Nullable
   public final Pair<String, Bitmap> getImagePair() {
      return this.imagePair;
   }

   @Nullable
   public final SearchInfo getSearchInfo() {
      return this.searchInfo;
   }

   @NotNull
   public final ChainStatus getStatus() {
      return this.status;
   }

   public final void setImagePair(@Nullable Pair<String, Bitmap> imagePair) {
      this.imagePair = imagePair;
   }

   public final void setSearchInfo(@Nullable SearchInfo searchInfo) {
      this.searchInfo = searchInfo;
   }

   // Equality looks at the status only.
   @Override
   public boolean equals(@Nullable Object other) {
      return other instanceof ChainInfo && ((ChainInfo)other).status == this.status;
   }

   @Override
   public int hashCode() {
      // Must match equals, which compares the status only.
      return this.status.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      // The payload fields are left out, so log output never shows the search info or the image
      // pair.
      return "ChainInfo(status=" + this.status + ")";
   }
}
