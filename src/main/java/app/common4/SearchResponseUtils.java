/*
 * Reads and repairs protobuf image-search responses. The compensate methods work in place: they
 * replace null extras, page lists, item lists, render boxes and correct boxes with empty
 * collections and return the same object. The predicate methods inspect the first page, algorithm
 * info or error code to classify a result. Several predicates call checkNotNullExpressionValue on
 * pages, which throws NullPointerException when pages is null, so a compensated response is the
 * expected input.
 */
package app.common4;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageAlgorithm;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchCommResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchItemV2;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPage;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchResult;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ItemSearchResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PageSearchResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$RenderBoxInfo;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$SearchStatus;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ServerImageAlgorithmInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResponseUtils {
    @NotNull
    public static final String getImagePath(@NotNull Pb_SEARCH_SDK$ImageSearchResult imageResult) {
        Intrinsics.checkNotNullParameter(imageResult, "$this$getImagePath");
        List<Pb_SEARCH_SDK$ImageSearchPage> pages = imageResult.pages;
        if (pages != null && pages.size() > 0) {
            String image = pages.get(0).image;
            if (!(image == null || image.length() == 0)) {
                return image;
            }
        }
        return "";
    }

    /**
     * True when the result has content and no item on the first page has display set. For example,
     * a first page whose items all have display false gives true. If isHasResult passes, a first
     * page exists.
     */
    public static final boolean isFullMarks(@NotNull Pb_SEARCH_SDK$ImageSearchResult imageResult) {
        Intrinsics.checkNotNullParameter(imageResult, "$this$isFullMarks");
        if (!isHasResult(imageResult)) {
            return false;
        }
        List<Pb_SEARCH_SDK$ImageSearchPage> pages = imageResult.pages;
        Intrinsics.checkNotNullExpressionValue(pages, "this.pages");
        Pb_SEARCH_SDK$ImageSearchPage page = CollectionsKt.getOrNull(pages, 0);
        if (page != null) {
            List<Pb_SEARCH_SDK$ImageSearchItemV2> itemV2S = page.itemV2S;
            if (itemV2S != null) {
                for (Pb_SEARCH_SDK$ImageSearchItemV2 item : itemV2S) {
                    if (item.display) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * False when there is no first page, when its status is NoAnswer or Exception, or when its
     * item list is empty. A null item list still counts as a result.
     */
    public static final boolean isHasResult(@NotNull Pb_SEARCH_SDK$ImageSearchResult imageResult) {
        Intrinsics.checkNotNullParameter(imageResult, "$this$isHasResult");
        List<Pb_SEARCH_SDK$ImageSearchPage> pages = imageResult.pages;
        Intrinsics.checkNotNullExpressionValue(pages, "this.pages");
        Pb_SEARCH_SDK$ImageSearchPage page = CollectionsKt.getOrNull(pages, 0);
        if (page == null) {
            return false;
        }
        if (page.status == Pb_SEARCH_SDK$SearchStatus.NoAnswer.getValue() || page.status == Pb_SEARCH_SDK$SearchStatus.Exception.getValue()) {
            return false;
        }
        List<Pb_SEARCH_SDK$ImageSearchItemV2> itemV2S = page.itemV2S;
        if (itemV2S != null && itemV2S.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * True only if every listed algorithm has type 1 or 3. For example, types 1 and 3 give true,
     * while types 1 and 2 give false. Null or empty lists give true.
     */
    public static final boolean isLocalSupportAlgProcess(@NotNull Pb_SEARCH_SDK$ImageSearchResult imageResult) {
        Intrinsics.checkNotNullParameter(imageResult, "$this$isLocalSupportAlgProcess");
        List<Pb_SEARCH_SDK$ServerImageAlgorithmInfo> imageAlgorithmInfo = imageResult.imageAlgorithmInfo;
        if (imageAlgorithmInfo != null) {
            for (Pb_SEARCH_SDK$ServerImageAlgorithmInfo info : imageAlgorithmInfo) {
                List<Pb_SEARCH_SDK$ImageAlgorithm> algorithmList = info.algorithmList;
                if (algorithmList != null) {
                    for (Pb_SEARCH_SDK$ImageAlgorithm algorithm : algorithmList) {
                        int algorithmType = algorithm.algorithmType;
                        if (!(algorithmType == 3 || algorithmType == 1)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * True as soon as any algorithm info holds a non-null, non-empty algorithm list.
     */
    public static final boolean isNeedUpdateImage(@NotNull Pb_SEARCH_SDK$ImageSearchResult imageResult) {
        Intrinsics.checkNotNullParameter(imageResult, "$this$isNeedUpdateImage");
        List<Pb_SEARCH_SDK$ServerImageAlgorithmInfo> imageAlgorithmInfo = imageResult.imageAlgorithmInfo;
        if (imageAlgorithmInfo != null) {
            for (Pb_SEARCH_SDK$ServerImageAlgorithmInfo info : imageAlgorithmInfo) {
                List<Pb_SEARCH_SDK$ImageAlgorithm> algorithmList = info.algorithmList;
                if (algorithmList != null) {
                    // true as soon as any algorithm is listed
                    for (Pb_SEARCH_SDK$ImageAlgorithm algorithm : algorithmList) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @NotNull
    public static final Pb_SEARCH_SDK$ImageSearchResult compensateImageResult(@NotNull Pb_SEARCH_SDK$ImageSearchResult imageResult) {
        Intrinsics.checkNotNullParameter(imageResult, "$this$responseCompensation");
        List<Pb_SEARCH_SDK$ImageSearchPage> pages = imageResult.pages;
        if (pages != null) {
            for (Pb_SEARCH_SDK$ImageSearchPage page : pages) {
                if (page.extra == null) {
                    page.extra = MapsKt.emptyMap();
                }
                if (page.itemV2S == null) {
                    page.itemV2S = CollectionsKt.emptyList();
                }
                if (page.items == null) {
                    page.items = CollectionsKt.emptyList();
                }
                // itemV2S cannot be null here, because the step above filled it.
                List<Pb_SEARCH_SDK$ImageSearchItemV2> itemV2S = page.itemV2S;
                if (itemV2S != null) {
                    for (Pb_SEARCH_SDK$ImageSearchItemV2 searchItemV2 : itemV2S) {
                        if (searchItemV2.renderBoxList == null) {
                            searchItemV2.renderBoxList = CollectionsKt.emptyList();
                        }
                        List<Pb_SEARCH_SDK$RenderBoxInfo> renderBoxList = searchItemV2.renderBoxList;
                        Intrinsics.checkNotNullExpressionValue(renderBoxList, "searchItemV2.renderBoxList");
                        for (Pb_SEARCH_SDK$RenderBoxInfo renderBoxInfo : renderBoxList) {
                            if (renderBoxInfo.correctBox == null) {
                                renderBoxInfo.correctBox = CollectionsKt.emptyList();
                            }
                        }
                    }
                }
            }
        }
        return imageResult;
    }

    /**
     * A nonzero error code makes the response illegal. Otherwise, only a present but empty page
     * list is illegal; a missing result or null pages count as legal. baseResp and error are read
     * without null checks.
     */
    public static final boolean isItemResponseLegal(@NotNull Pb_SEARCH_SDK$ItemSearchResp response) {
        Intrinsics.checkNotNullParameter(response, "$this$isResponseLegal");
        if (response.baseResp.error.code != 0) {
            return false;
        }
        Pb_SEARCH_SDK$ImageSearchCommResp commResp = response.result;
        Pb_SEARCH_SDK$ImageSearchResult imageResult;
        List<Pb_SEARCH_SDK$ImageSearchPage> pages;
        if (commResp == null || (imageResult = commResp.result) == null || (pages = imageResult.pages) == null || pages.size() != 0) {
            return true;
        }
        return false;
    }

    @NotNull
    public static final Pb_SEARCH_SDK$PageSearchResp compensatePageResponse(@NotNull Pb_SEARCH_SDK$PageSearchResp response) {
        Intrinsics.checkNotNullParameter(response, "$this$responseCompensation");
        Pb_SEARCH_SDK$ImageSearchCommResp commResp = response.result;
        if (commResp.extra == null) {
            commResp.extra = MapsKt.emptyMap();
        }
        Pb_SEARCH_SDK$ImageSearchResult imageResult = commResp.result;
        if (imageResult.extra == null) {
            imageResult.extra = MapsKt.emptyMap();
        }
        Pb_SEARCH_SDK$ImageSearchResult pagesHolder = commResp.result;
        if (pagesHolder.pages == null) {
            pagesHolder.pages = CollectionsKt.emptyList();
        }
        Pb_SEARCH_SDK$ImageSearchResult innerResult = response.result.result;
        Intrinsics.checkNotNullExpressionValue(innerResult, "result.result");
        compensateImageResult(innerResult);
        return response;
    }

    /**
     * Applies the same rule as isItemResponseLegal to a page response: a nonzero error code or an
     * empty page list is illegal, and missing levels are legal.
     */
    public static final boolean isPageResponseLegal(@NotNull Pb_SEARCH_SDK$PageSearchResp response) {
        Intrinsics.checkNotNullParameter(response, "$this$isResponseLegal");
        if (response.baseResp.error.code != 0) {
            return false;
        }
        Pb_SEARCH_SDK$ImageSearchCommResp commResp = response.result;
        Pb_SEARCH_SDK$ImageSearchResult imageResult;
        List<Pb_SEARCH_SDK$ImageSearchPage> pages;
        if (commResp == null || (imageResult = commResp.result) == null || (pages = imageResult.pages) == null || pages.size() != 0) {
            return true;
        }
        return false;
    }

    @NotNull
    public static final Pb_SEARCH_SDK$ItemSearchResp compensateItemResponse(@NotNull Pb_SEARCH_SDK$ItemSearchResp response) {
        Intrinsics.checkNotNullParameter(response, "$this$responseCompensation");
        Pb_SEARCH_SDK$ImageSearchCommResp commResp = response.result;
        if (commResp.extra == null) {
            commResp.extra = MapsKt.emptyMap();
        }
        Pb_SEARCH_SDK$ImageSearchResult imageResult = commResp.result;
        if (imageResult.extra == null) {
            imageResult.extra = MapsKt.emptyMap();
        }
        Pb_SEARCH_SDK$ImageSearchResult pagesHolder = commResp.result;
        if (pagesHolder.pages == null) {
            pagesHolder.pages = CollectionsKt.emptyList();
        }
        Pb_SEARCH_SDK$ImageSearchResult innerResult = response.result.result;
        Intrinsics.checkNotNullExpressionValue(innerResult, "result.result");
        compensateImageResult(innerResult);
        return response;
    }
}
