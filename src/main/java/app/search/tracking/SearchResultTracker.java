/*
 * Logs show, stay time and result events for the single card and correct card views, with each
 * caller passing from_page directly instead of reading PageStack. A show method starts an
 * ElapsedTimer mark under the card's page name and the matching stay method reads it, so the show
 * has to run first. Result events start from buildResultParams, which picks the sub item at the
 * result's inner index and classifies where its answer and hint came from. The scene flag and id
 * stored by setSceneInfo go into each result event.
 */
package app.search.tracking;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchItemV2;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchRenderField;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$SolveItem;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$SubSearchItem;

import java.util.HashMap;
import java.util.List;

import app.common4.LogUtils;
import app.search.result.SearchResult;
import app.util4.ElapsedTimer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchResultTracker {
    /**
     * This scene state is separate from PhotoPageTracker's own copies, so both trackers need their
     * setSceneInfo called for the two to agree.
     */
    public static boolean roomScene;
    @Nullable
    public static String sceneId;
    @NotNull
    public static final SearchResultTracker INSTANCE = new SearchResultTracker();

    public final void setSceneInfo(boolean isRoomScene, @Nullable String sceneId) {
        roomScene = isRoomScene;
        // The parameter shadows the static field, so the class name picks the field as the target.
        SearchResultTracker.sceneId = sceneId;
    }

    /**
     * duration counts from the mark that reportCorrectCardShow set under page_correct_card.
     */
    public final void reportCorrectCardStay(@NotNull String fromPage) {
        Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        long duration = ElapsedTimer.getElapsedTime("page_correct_card");
        LogUtils.log("page_stay_time", TuplesKt.to("page", "page_correct_card"), TuplesKt.to("from_page", fromPage), TuplesKt.to("duration", Long.valueOf(duration)));
    }

    /**
     * Logs the show, then sets the timer mark that reportSingleCardStay reads under the same page
     * name.
     */
    public final void reportSingleCardShow(@NotNull String fromPage) {
        Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        LogUtils.log("page_show", TuplesKt.to("page", "page_single_card"), TuplesKt.to("from_page", fromPage));
        ElapsedTimer.markStart("page_single_card");
    }

    public final void reportSingleCardStay(@NotNull String fromPage) {
        Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        long duration = ElapsedTimer.getElapsedTime("page_single_card");
        LogUtils.log("page_stay_time", TuplesKt.to("page", "page_single_card"), TuplesKt.to("from_page", fromPage), TuplesKt.to("duration", Long.valueOf(duration)));
    }

    public final void reportCorrectCardShow(@NotNull String fromPage) {
        Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        LogUtils.log("page_show", TuplesKt.to("page", "page_correct_card"), TuplesKt.to("from_page", fromPage));
        ElapsedTimer.markStart("page_correct_card");
    }

    /**
     * Logs nothing when the result has no item; otherwise the page, from_page and item_search type
     * are merged over the shared result fields before homework_result_show is logged.
     */
    public final void reportSingleCardResult(@NotNull String fromPage, @NotNull SearchResult result) {
        Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        Intrinsics.checkNotNullParameter(result, "result");
        Pb_SEARCH_SDK$ImageSearchItemV2 resultItem = result.getItemResult();
        if (resultItem != null) {
            HashMap<String, Object> baseParams = buildResultParams(result, resultItem);
            baseParams.putAll(MapsKt.hashMapOf(TuplesKt.to("page", "page_single_card"), TuplesKt.to("from_page", fromPage), TuplesKt.to("search_type", "item_search")));
            LogUtils.logFilterNull("homework_result_show", baseParams);
        }
    }

    /**
     * Same as reportSingleCardResult but with the type page_correct and an added
     * auto_correct_result taken from the item's correctResult.
     */
    public final void reportCorrectCardResult(@NotNull String fromPage, @NotNull SearchResult result) {
        Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        Intrinsics.checkNotNullParameter(result, "result");
        Pb_SEARCH_SDK$ImageSearchItemV2 resultItem = result.getItemResult();
        if (resultItem != null) {
            HashMap<String, Object> baseParams = buildResultParams(result, resultItem);
            baseParams.putAll(MapsKt.hashMapOf(TuplesKt.to("page", "page_correct_card"), TuplesKt.to("from_page", fromPage), TuplesKt.to("search_type", "page_correct"), TuplesKt.to("auto_correct_result", getAutoCorrectResult(resultItem))));
            LogUtils.logFilterNull("homework_result_show", baseParams);
        }
    }

    /**
     * The inner index picks the sub item, and sort is that index plus one, so index 2 logs sort 3.
     * An index past the end of subItems finds no sub item, so item_type is 0 and both text types
     * are not_hit. item_type is the autoSolveType of the first solve item only.
     */
    public final HashMap<String, Object> buildResultParams(SearchResult result, Pb_SEARCH_SDK$ImageSearchItemV2 resultItem) {
        String str;
        int sortIndex = result.getInnerIndex();
        Pb_SEARCH_SDK$SubSearchItem item = CollectionsKt.getOrNull(resultItem.subItems, sortIndex);
        List<Pb_SEARCH_SDK$SolveItem> solveItems;
        if (item == null || (solveItems = item.solveItems) == null) {
            str = null;
        } else {
            Pb_SEARCH_SDK$SolveItem it = CollectionsKt.getOrNull(solveItems, 0);
            if (it != null) {
                str = String.valueOf(it.autoSolveType);
            } else {
                str = null;
            }
        }
        // a missing or blank solve type is reported as "0"
        String itemType = (str == null || StringsKt.isBlank((CharSequence) str)) ? "0" : str;
        return MapsKt.hashMapOf(TuplesKt.to("search_id", String.valueOf(resultItem.searchId)), TuplesKt.to("search_item_id", String.valueOf(resultItem.searchItemId)), TuplesKt.to("scene", roomScene ? "room" : "regular"), TuplesKt.to("scene_id", sceneId), TuplesKt.to("request_id", result.getTaskId()), TuplesKt.to("sort", Integer.valueOf(sortIndex + 1)), TuplesKt.to("text_answer_type", getTextAnswerType(sortIndex, resultItem)), TuplesKt.to("text_hint_type", getTextHintType(sortIndex, resultItem)), TuplesKt.to("item_type", itemType));
    }

    /**
     * Maps correctResult 0, 1 and 2 to no_correct, right and wrong; any other value gives an empty
     * string, which is still a non-null value.
     */
    public final String getAutoCorrectResult(Pb_SEARCH_SDK$ImageSearchItemV2 resultItem) {
        switch (resultItem.correctResult) {
            case 0:
                return "no_correct";
            case 1:
                return "right";
            case 2:
                return "wrong";
            default:
                return "";
        }
    }

    /**
     * Returns manual when a type 1 sub item has a non-blank answer in its bundler, ai when a type
     * 2 sub item has any field tagged answer, and not_hit otherwise. A type 1 sub item with a
     * blank answer also ends as not_hit, because the type 2 check cannot match it.
     */
    public final String getTextAnswerType(int sortIndex, Pb_SEARCH_SDK$ImageSearchItemV2 resultItem) {
        Object item = CollectionsKt.getOrNull(resultItem.subItems, sortIndex);
        if (item != null) {
            Pb_SEARCH_SDK$SubSearchItem it = (Pb_SEARCH_SDK$SubSearchItem) item;
            if (it.subItemType == 1) {
                CharSequence charSequence = (CharSequence) it.matrixItem.bundler.answer;
                boolean isBlank = charSequence == null || StringsKt.isBlank(charSequence);
                if (!isBlank) {
                    return "manual";
                }
            }
            if (it.subItemType == 2) {
                // Stops at the first answer tag across all solve items and fields; null lists and
                // null fields are skipped.
                List<Pb_SEARCH_SDK$SolveItem> solveItems = it.solveItems;
                if (solveItems != null) {
                    for (Pb_SEARCH_SDK$SolveItem solveItem : solveItems) {
                        Iterable<Pb_SEARCH_SDK$ImageSearchRenderField> fields = solveItem.fields;
                        if (fields != null) {
                            for (Pb_SEARCH_SDK$ImageSearchRenderField field : fields) {
                                if (field != null) {
                                    Iterable<String> tags = field.tags;
                                    if (tags != null) {
                                        for (String tag : tags) {
                                            // areEqual compares with equals and accepts a null
                                            // tag.
                                            if (Intrinsics.areEqual(tag, "answer")) {
                                                return "ai";
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return "not_hit";
    }

    /**
     * Mirrors getTextAnswerType, reading the bundler hint for type 1 and looking for a hint tag
     * for type 2, with the same manual, ai and not_hit outcomes.
     */
    public final String getTextHintType(int sortIndex, Pb_SEARCH_SDK$ImageSearchItemV2 resultItem) {
        Object item = CollectionsKt.getOrNull(resultItem.subItems, sortIndex);
        if (item != null) {
            Pb_SEARCH_SDK$SubSearchItem it = (Pb_SEARCH_SDK$SubSearchItem) item;
            if (it.subItemType == 1) {
                CharSequence charSequence = (CharSequence) it.matrixItem.bundler.hint;
                boolean isBlank = charSequence == null || StringsKt.isBlank(charSequence);
                if (!isBlank) {
                    return "manual";
                }
            }
            if (it.subItemType == 2) {
                List<Pb_SEARCH_SDK$SolveItem> solveItems = it.solveItems;
                if (solveItems != null) {
                    for (Pb_SEARCH_SDK$SolveItem solveItem : solveItems) {
                        Iterable<Pb_SEARCH_SDK$ImageSearchRenderField> fields = solveItem.fields;
                        if (fields != null) {
                            for (Pb_SEARCH_SDK$ImageSearchRenderField field : fields) {
                                if (field != null) {
                                    Iterable<String> tags = field.tags;
                                    if (tags != null) {
                                        for (String tag : tags) {
                                            if (Intrinsics.areEqual(tag, "hint")) {
                                                return "ai";
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return "not_hit";
    }
}
