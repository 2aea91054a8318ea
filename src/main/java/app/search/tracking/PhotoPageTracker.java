/*
 * Logs analytics events for the photo search flow through LogUtils: page shows, page stay times,
 * camera switches, demo clicks and the results of crop and scan searches. Page history lives in
 * PageStack, which supplies each event's from_page, and ElapsedTimer keeps a start time for each
 * page name. A show method logs and starts the timer, and the matching stay report reads it later,
 * so both must use the same page name and run in that order. The static camera facing, scene flag
 * and scene id are set by setSceneInfo and switchCamera, and they feed the shared parameters of
 * every result event.
 */
package app.search.tracking;

import androidx.fragment.app.FragmentActivity;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchCommResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchItemV2;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPage;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchResult;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ItemSearchResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PageSearchResp;

import java.util.HashMap;
import java.util.List;

import app.common4.LogUtils;
import app.common4.SearchResponseUtils;
import app.common4.ViewUtilsKt;
import app.albedor.PageTrackable;
import app.search.SearchInfo;
import app.search.perf.PageStack;
import app.util4.ElapsedTimer;
import search.sdk.image.Facing;
import search.sdk.image.FacingUtils;
import solution.prefs.SolutionPrefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoPageTracker {
    @NotNull
    public static final PhotoPageTracker INSTANCE = new PhotoPageTracker();
    @NotNull
    public static Facing cameraFacing = FacingUtils.fromValue(SolutionPrefs.INSTANCE.getLastCameraFacing(), Facing.FRONT);
    @NotNull
    public static String currentPage = "";
    public static boolean isRoomScene;
    /**
     * May be null; buildBaseParams puts it into every result event as scene_id.
     */
    @Nullable
    public static String sceneId;

    @NotNull
    public final String getCurrentPage() {
        return currentPage;
    }

    /**
     * duration is measured from the ElapsedTimer mark that showPage set under the same page name,
     * so the show call has to come first.
     */
    public final void reportPageStay(String page) {
        LogUtils.log("page_stay_time", TuplesKt.to("page", page), TuplesKt.to("from_page", PageStack.INSTANCE.getPreviousPage(page)), TuplesKt.to("duration", Long.valueOf(ElapsedTimer.getElapsedTime(page))));
    }

    /**
     * The card and no-result methods only push onto PageStack; they log no page_show and start no
     * timer, unlike the album, crop, scan and take show methods.
     */
    public final void reportCorrectCardNoResult() {
        PageStack.INSTANCE.push("page_correct_card_no_result");
    }

    public final void showSingleCard() {
        PageStack.INSTANCE.push("page_single_card");
    }

    public final void showSingleCardNoResult() {
        PageStack.INSTANCE.push("page_single_card_no_result");
    }

    public final void onPageEvent(@NotNull PageTrackable page) {
        Intrinsics.checkNotNullParameter(page, "page");
    }

    /**
     * Pushes before showPage logs, so the from_page lookup runs with this page already on the
     * stack; it also sets currentPage.
     */
    public final void showAlbumPage() {
        PageStack.INSTANCE.push("page_album");
        currentPage = "page_album";
        showPage("page_album");
    }

    public final void reportAlbumStay() {
        reportPageStay("page_album");
    }

    public final void showCropPage() {
        PageStack.INSTANCE.push("page_crop");
        currentPage = "page_crop";
        showPage("page_crop");
    }

    public final void reportCropStay() {
        reportPageStay("page_crop");
    }

    /**
     * Logs the show and starts the timer, but neither pushes onto PageStack nor changes
     * currentPage.
     */
    public final void showSearchHelp() {
        showPage("page_search_help");
    }

    public final void reportSearchHelpStay() {
        reportPageStay("page_search_help");
    }

    public final void showScanPage() {
        PageStack.INSTANCE.push("page_scan");
        currentPage = "page_scan";
        showPage("page_scan");
    }

    public final void reportScanStay() {
        reportPageStay("page_scan");
    }

    /**
     * Always attributed to page_take, whatever currentPage holds.
     */
    public final void reportTakeDemoClick() {
        LogUtils.log("demo_click", TuplesKt.to("page", "page_take"), TuplesKt.to("from_page", PageStack.INSTANCE.getPreviousPage("page_take")));
    }

    public final void showTakePage() {
        PageStack.INSTANCE.push("page_take");
        currentPage = "page_take";
        showPage("page_take");
    }

    public final void reportTakeStay() {
        reportPageStay("page_take");
    }

    /**
     * Pushes fromPage so later from_page lookups see it, stores the scene fields that
     * buildBaseParams reads, and reloads camera facing from prefs, which replaces any value
     * switchCamera set earlier.
     */
    public final void setSceneInfo(@NotNull String fromPage, boolean roomScene, @Nullable String newSceneId) {
        Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        PageStack.INSTANCE.push(fromPage);
        isRoomScene = roomScene;
        sceneId = newSceneId;
        cameraFacing = FacingUtils.fromValue(SolutionPrefs.INSTANCE.getLastCameraFacing(), Facing.FRONT);
    }

    /**
     * Counts items on the first page only; an empty pages list or a null item list gives 0. For
     * items with correctResult 1, 2 and 0, this returns 3, countRight returns 1 and countWrong
     * returns 1.
     */
    public final int countQuestions(Pb_SEARCH_SDK$ImageSearchResult result) {
        Pb_SEARCH_SDK$ImageSearchPage it = CollectionsKt.getOrNull(result.pages, 0);
        if (it != null) {
            List<Pb_SEARCH_SDK$ImageSearchItemV2> itemV2S = it.itemV2S;
            if (itemV2S != null) {
                return itemV2S.size();
            }
        }
        return 0;
    }

    /**
     * Counts first-page items whose correctResult is 1, the value SearchResultTracker reports as
     * right; items on other pages are ignored.
     */
    public final int countRight(Pb_SEARCH_SDK$ImageSearchResult result) {
        int count = 0;
        Pb_SEARCH_SDK$ImageSearchPage it = CollectionsKt.getOrNull(result.pages, 0);
        if (it != null) {
            List<Pb_SEARCH_SDK$ImageSearchItemV2> itemV2S = it.itemV2S;
            if (itemV2S != null) {
                for (Pb_SEARCH_SDK$ImageSearchItemV2 item : itemV2S) {
                    if (item.correctResult == 1) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Same walk as countRight but matches correctResult 2; items with 0 or any other value fall
     * into neither count.
     */
    public final int countWrong(Pb_SEARCH_SDK$ImageSearchResult result) {
        int count = 0;
        Pb_SEARCH_SDK$ImageSearchPage it = CollectionsKt.getOrNull(result.pages, 0);
        if (it != null) {
            List<Pb_SEARCH_SDK$ImageSearchItemV2> itemV2S = it.itemV2S;
            if (itemV2S != null) {
                for (Pb_SEARCH_SDK$ImageSearchItemV2 item : itemV2S) {
                    if (item.correctResult == 2) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Logs homework_photo_result_back for an item search, and only when the SearchInfo result,
     * cast to an item search response, is non-null. The six crop pairs are added after the base
     * map, so they would win on a shared key.
     */
    public final void reportCropResult(@NotNull FragmentActivity activity, @NotNull SearchInfo searchInfo) {
        String hasResult;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(searchInfo, "searchInfo");
        Pb_SEARCH_SDK$ItemSearchResp response = (Pb_SEARCH_SDK$ItemSearchResp) searchInfo.getResult();
        if (response != null) {
            HashMap<String, Object> base = buildBaseParams(activity);
            Pair[] pairs = new Pair[6];
            pairs[0] = TuplesKt.to("page", "page_crop");
            pairs[1] = TuplesKt.to("from_page", PageStack.INSTANCE.getPreviousPage("page_crop"));
            pairs[2] = TuplesKt.to("request_id", searchInfo.getTaskId());
            pairs[3] = TuplesKt.to("search_type", "item_search");
            Pb_SEARCH_SDK$ImageSearchCommResp commResp = response.result;
            Pb_SEARCH_SDK$ImageSearchResult searchResult;
            Long searchId;
            if (commResp != null && (searchResult = commResp.result) != null) {
                searchId = searchResult.searchId;
            } else {
                searchId = null;
            }
            // String.valueOf on a null Long yields the text "null", so search_id is never a null
            // value.
            pairs[4] = TuplesKt.to("search_id", String.valueOf(searchId));
            Pb_SEARCH_SDK$ImageSearchCommResp resultCommResp = response.result;
            Pb_SEARCH_SDK$ImageSearchResult checkedResult;
            // hit_result needs the nested response and the result both present and
            // SearchResponseUtils to report a hit; if anything is missing, the search counts as
            // no_result.
            if (resultCommResp != null && (checkedResult = resultCommResp.result) != null && SearchResponseUtils.isHasResult(checkedResult)) {
                hasResult = "hit_result";
            } else {
                hasResult = "no_result";
            }
            pairs[5] = TuplesKt.to("search_result", hasResult);
            base.putAll(MapsKt.hashMapOf(pairs));
            LogUtils.logFilterNull("homework_photo_result_back", base);
        }
    }

    /**
     * Logs before marking the start, so the stay time reported later counts from this call.
     */
    public final void showPage(String page) {
        LogUtils.log("page_show", TuplesKt.to("page", page), TuplesKt.to("from_page", PageStack.INSTANCE.getPreviousPage(page)));
        ElapsedTimer.markStart(page);
    }

    /**
     * Stores the new facing so later result events report it as camera_mode; FRONT maps to front
     * and every other facing to back. The event is always attributed to page_take.
     */
    public final void switchCamera(@NotNull Facing facing) {
        Intrinsics.checkNotNullParameter(facing, "facing");
        cameraFacing = facing;
        LogUtils.log("switch_camera", TuplesKt.to("page", "page_take"), TuplesKt.to("from_page", PageStack.INSTANCE.getPreviousPage("page_take")), TuplesKt.to("mode", facing == Facing.FRONT ? "front" : "back"));
    }

    /**
     * Same flow as reportCropResult but for a page search response, with nine pairs: the scan
     * page, the search type page_correct, and question, right and wrong counts taken from the
     * first result page.
     */
    public final void reportScanResult(@NotNull FragmentActivity activity, @NotNull SearchInfo searchInfo) {
        String hasResult;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(searchInfo, "searchInfo");
        Pb_SEARCH_SDK$PageSearchResp response = (Pb_SEARCH_SDK$PageSearchResp) searchInfo.getResult();
        if (response != null) {
            HashMap<String, Object> base = buildBaseParams(activity);
            Pair[] pairs = new Pair[9];
            pairs[0] = TuplesKt.to("page", "page_scan");
            pairs[1] = TuplesKt.to("from_page", PageStack.INSTANCE.getPreviousPage("page_scan"));
            pairs[2] = TuplesKt.to("request_id", searchInfo.getTaskId());
            pairs[3] = TuplesKt.to("search_type", "page_correct");
            Pb_SEARCH_SDK$ImageSearchCommResp commResp = response.result;
            Pb_SEARCH_SDK$ImageSearchResult searchResult = commResp != null ? commResp.result : null;
            Long searchId;
            if (searchResult != null) {
                searchId = searchResult.searchId;
            } else {
                searchId = null;
            }
            pairs[4] = TuplesKt.to("search_id", String.valueOf(searchId));
            if (searchResult != null && SearchResponseUtils.isHasResult(searchResult)) {
                hasResult = "hit_result";
            } else {
                hasResult = "no_result";
            }
            pairs[5] = TuplesKt.to("search_result", hasResult);
            // With no search result, all three counts are logged as 0 rather than left out.
            pairs[6] = TuplesKt.to("question_num", Integer.valueOf(searchResult != null ? countQuestions(searchResult) : 0));
            pairs[7] = TuplesKt.to("right_num", Integer.valueOf(searchResult != null ? countRight(searchResult) : 0));
            pairs[8] = TuplesKt.to("wrong_num", Integer.valueOf(searchResult != null ? countWrong(searchResult) : 0));
            base.putAll(MapsKt.hashMapOf(pairs));
            LogUtils.logFilterNull("homework_photo_result_back", base);
        }
    }

    public final void showCorrectCard() {
        PageStack.INSTANCE.push("page_correct_card");
    }

    /**
     * Builds the four shared result fields. For example, a back camera, a regular scene and a
     * landscape screen give camera_mode back, scene regular and is_spin 1; scene_id is passed
     * through even when it is null.
     */
    public final HashMap<String, Object> buildBaseParams(FragmentActivity activity) {
        return MapsKt.hashMapOf(TuplesKt.to("camera_mode", cameraFacing == Facing.FRONT ? "front" : "back"), TuplesKt.to("scene", isRoomScene ? "room" : "regular"), TuplesKt.to("is_spin", ViewUtilsKt.isScreenLandscape(activity) ? "1" : "0"), TuplesKt.to("scene_id", sceneId));
    }
}
