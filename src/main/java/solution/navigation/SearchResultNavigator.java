/*
 * Singleton that turns search data into screen launches for three cases: page correction, page
 * with no result, and a single result. Each case reports a PhotoPageTracker event just before
 * starting its activity. The two page cases need the first child's file path, and the single case
 * needs a non-null result. When an input is missing, the method returns quietly with no event and
 * no launch.
 */
package solution.navigation;

import androidx.fragment.app.FragmentActivity;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchResult;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PageSearchResp;
import com.fenrozo.business.solution.questioncard.correct.PageCorrectActivity;
import com.fenrozo.business.solution.questioncard.noresult.PageNoResultActivity;
import com.fenrozo.business.solution.questioncard.single.SingleResultActivity;
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra;

import app.search.tracking.PhotoPageTracker;
import app.search.mode.SearchMode;
import app.common4.SearchResponseUtils;
import app.search.ChildSearchInfo;
import app.search.SearchInfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchResultNavigator {
   @NotNull
   public static final SearchResultNavigator INSTANCE = new SearchResultNavigator();

   public final void navigateToPageCorrect(@NotNull FragmentActivity activity, @NotNull String fromPage, boolean flag, @Nullable String label, @NotNull SearchInfo searchInfo) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(fromPage, "fromPage");
      Intrinsics.checkParameterIsNotNull(searchInfo, "searchInfo");
      // The cast assumes the result is a page search response. Any other type throws
      // ClassCastException here.
      Pb_SEARCH_SDK$PageSearchResp resp = (Pb_SEARCH_SDK$PageSearchResp)searchInfo.getResult();
      if (resp != null) {
         // The file path is read only after the response proves non-null, and both must be present
         // to go on.
         String filePath = firstChildFilePath(searchInfo);
         if (filePath != null) {
            // The tracking event fires only on the path that goes on to launch.
            PhotoPageTracker.INSTANCE.showCorrectCard();
            PageCorrectActivity.PageCorrectLauncher companion = PageCorrectActivity.Companion;
            ImageSearchResultExtra.CREATOR creator = ImageSearchResultExtra.CREATOR;
            // The nested image result is taken from the response and wrapped with PAGE_CORRECT
            // mode and the child file path.
            Pb_SEARCH_SDK$ImageSearchResult result = resp.result.result;
            Intrinsics.checkExpressionValueIsNotNull(result, "resp.result.result");
            // Mask 32 leaves the sixth parameter at its default value.
            PageCorrectActivity.PageCorrectLauncher.start$default(companion, activity, fromPage, flag, label, creator.create(SearchMode.PAGE_CORRECT, filePath, result), 0, 32, null);
         }
      }

   }

   public final void navigateToPageNoResult(@NotNull FragmentActivity activity, @NotNull SearchInfo searchInfo) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(searchInfo, "searchInfo");
      // With no child or no file path there is no tracking and no navigation.
      String filePath = firstChildFilePath(searchInfo);
      if (filePath != null) {
         PhotoPageTracker.INSTANCE.reportCorrectCardNoResult();
         // Only the file path is passed on, and no search result travels with this launch.
         PageNoResultActivity.Companion.start(activity, filePath);
      }

   }

   // getOrNull tolerates an empty child list, which then gives null.
   @Nullable
   private static String firstChildFilePath(SearchInfo searchInfo) {
      ChildSearchInfo childInfo = CollectionsKt.getOrNull(searchInfo.getChildList(), 0);
      // A child that exists but has a null file path also gives null.
      return childInfo != null ? childInfo.getFilePath() : null;
   }

   public final void navigateToSingleResult(@NotNull FragmentActivity activity, @NotNull String fromPage, boolean flag, @Nullable String label, @Nullable Pb_SEARCH_SDK$ImageSearchResult result) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(fromPage, "fromPage");
      // A null result skips both the tracking and the launch.
      if (result != null) {
         // The result decides only which tracking event fires. Both branches go on to launch the
         // same activity.
         if (SearchResponseUtils.isHasResult(result)) {
            PhotoPageTracker.INSTANCE.showSingleCard();
         } else {
            PhotoPageTracker.INSTANCE.showSingleCardNoResult();
         }

         // ITEM_SEARCH mode is paired with an empty file path, because this path has no child
         // file.
         com.fenrozo.business.solution.questioncard.single.SingleResultActivity.Companion.start(activity, fromPage, flag, label, ImageSearchResultExtra.CREATOR.create(SearchMode.ITEM_SEARCH, "", result));
      }

   }
}
