/*
 * Immutable snapshot of a series list load: the list state, the loaded series beans (null when
 * none were given) and whether more remain.
 */
package app.bookshelf;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BookShelfState {
   @NotNull
   public final BookListState state;
   @Nullable
   public final List<BookSeriesSelectBean> seriesList;
   public final boolean isHasMore;

   public BookShelfState(@NotNull BookListState state, @Nullable List<BookSeriesSelectBean> seriesList, boolean isHasMore) {
      Intrinsics.checkParameterIsNotNull(state, "state");
      this.state = state;
      this.seriesList = seriesList;
      this.isHasMore = isHasMore;
   }

   // fills in the defaults for the arguments flagged in mask
   public BookShelfState(BookListState state, List seriesList, boolean isHasMore, int mask, DefaultConstructorMarker marker) {
      // Bit 2 forces seriesList to null and bit 4 forces isHasMore to false, so mask 6 keeps only
      // the state.
      this(state, (mask & 2) != 0 ? null : seriesList, (mask & 4) != 0 ? false : isHasMore);
   }

   @NotNull
   public final BookListState getState() {
      return this.state;
   }

   @Nullable
   public final List<BookSeriesSelectBean> getSeriesList() {
      return this.seriesList;
   }

   public final boolean isHasMore() {
      return this.isHasMore;
   }
}
