/*
 * Turns an image-search result into marks on the veldeTix target. The three draw methods share one
 * pattern: read searchData, add items, then call endCallback, and all three return silently when
 * searchData is null. drawSearchItems and drawCorrectBoxItems read the first page's itemV2S, while
 * drawDisplayItems reads getDisplayEnableItems. The build methods choose a mark type from
 * correctResult and the number of correct boxes. In every loop, the order index counts items
 * rather than boxes, so all boxes of one item share a number.
 */
package k.i.l0.a.renderer;

import com.bytedance.photosearch.veldetix.veldetix.VeldeTixInner;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$BasicBox;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$CorrectBox;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchItemV2;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPage;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$RenderBoxInfo;
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra;

import java.util.List;

import veldetix.anchor.DefaultMarkState;
import veldetix.anchor.MarkState;
import automark.shapes.RightItemKt;
import automark.shapes.TickItemKt;
import automark.shapes.WrongRoundItemKt;
import automark.shapes.WrongSquareItemKt;
import veldetix.highlight.CheckItemFactory;
import k.i.l0.a.b.manual.ManualRightItemFactory;
import k.i.l0.a.b.manual.ManualWrongItemFactory;
import k.i.l0.a.b.search.SearchItemFactory;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Draw marks for image search result.
 */
public final class ImageSearchRenderer implements VeldeTixRenderer {
    /**
     * May be null; then no method adds items or calls endCallback.
     */
    public final ImageSearchResultExtra searchData;
    public final VeldeTixInner veldeTix;

    public ImageSearchRenderer(@Nullable ImageSearchResultExtra searchData, @NotNull VeldeTixInner veldeTix) {
        this.searchData = searchData;
        this.veldeTix = veldeTix;
    }

    /**
     * For correctResult 1, this returns a right mark. For 2, the shape depends on the correct-box
     * count: two or more give a square mark, exactly one gives a round mark that also receives
     * that correct box, and none gives a DefaultMarkState holding only the order. Any other value
     * gives a check item.
     */
    public final MarkState buildAutoCorrectedItem(Pb_SEARCH_SDK$ImageSearchItemV2 item,
            Pb_SEARCH_SDK$RenderBoxInfo renderBoxInfo, int order, float factorX, float factorY) {
        switch (item.correctResult) {
            case 1:
                return RightItemKt.convertToAutoRightItem(renderBoxInfo.box, order, factorX, factorY);
            case 2: {
                List<Pb_SEARCH_SDK$CorrectBox> correctBox = renderBoxInfo.correctBox;
                // A null list counts as 0 and leads to the DefaultMarkState branch.
                int size = correctBox != null ? correctBox.size() : 0;
                if (size > 1) {
                    return WrongSquareItemKt.convertToAutoWrongSquareItem(renderBoxInfo.box, order, factorX, factorY);
                } else if (size > 0) {
                    return WrongRoundItemKt.convertToAutoWrongRoundItem(
                            renderBoxInfo.box,
                            order,
                            factorX,
                            factorY,
                            renderBoxInfo.correctBox.get(0).box
                    );
                } else {
                    return new DefaultMarkState(order);
                }
            }
            default:
                return CheckItemFactory.convertToCheckItem(renderBoxInfo.box, order, factorX, factorY);
        }
    }

    /**
     * Unlike the auto path, the correct-box list is ignored, so a wrong grade always gives the
     * same manual mark.
     */
    public final MarkState buildManualItem(Pb_SEARCH_SDK$ImageSearchItemV2 item,
            Pb_SEARCH_SDK$RenderBoxInfo renderBoxInfo, int order, float factorX, float factorY) {
        switch (item.correctResult) {
            // 0:无结果；1:正确；2:错误
            case 1:
                return ManualRightItemFactory.convertToManualRightItem(renderBoxInfo.box, order, factorX, factorY);
            case 2:
                return ManualWrongItemFactory.convertToManualWrongItem(renderBoxInfo.box, order, factorX, factorY);
            default:
                return CheckItemFactory.convertToCheckItem(renderBoxInfo.box, order, factorX, factorY);
        }
    }

    @Override
    public void drawSearchItems(float factorX, float factorY, @NotNull Function0<Unit> endCallback) {
        ImageSearchResultExtra extra = searchData;
        if (extra != null) {
            List<Pb_SEARCH_SDK$ImageSearchPage> pages = extra.getImageSearchResult().pages;
            // Only page 0 is used; getOrNull returns null for an empty list instead of throwing.
            Pb_SEARCH_SDK$ImageSearchPage page = CollectionsKt.getOrNull(pages, 0);
            if (page != null && page.itemV2S != null) {
                // With items of 2 and 3 boxes, the first two SearchItems get index 0 and the next
                // three get index 1.
                int index = 0;
                for (Pb_SEARCH_SDK$ImageSearchItemV2 item : page.itemV2S) {
                    for (Pb_SEARCH_SDK$BasicBox box : item.box) {
                        veldeTix.addItem(SearchItemFactory.convertToSearchItem(box, index, factorX, factorY));
                    }
                    index++;
                }
            }
            // Called whenever searchData is non-null, even when no page or item was found.
            endCallback.invoke();
        }
    }

    @Override
    public void drawDisplayItems(float factorX, float factorY, @NotNull Function0<Unit> endCallback) {
        ImageSearchResultExtra extra = searchData;
        if (extra != null) {
            int index = 0;
            // Unlike the other two methods, this takes items from getDisplayEnableItems rather
            // than from page 0.
            for (Pb_SEARCH_SDK$ImageSearchItemV2 item : extra.getDisplayEnableItems()) {
                for (Pb_SEARCH_SDK$RenderBoxInfo renderBoxInfo : item.renderBoxList) {
                    MarkState newItem;
                    // autoCorrected chooses the builder, but the grade comes from
                    // item.correctResult, shared by every render box of the item.
                    if (renderBoxInfo.autoCorrected) {
                        newItem = buildAutoCorrectedItem(item, renderBoxInfo, index, factorX, factorY);
                    } else {
                        newItem = buildManualItem(item, renderBoxInfo, index, factorX, factorY);
                    }
                    veldeTix.addItem(newItem);
                }
                index++;
            }
            endCallback.invoke();
        }
    }

    /**
     * These marks go through addOverlayItem, not addItem. Only auto-corrected boxes with correct
     * boxes are used. When searchData is null, endCallback is not invoked.
     */
    @Override
    public void drawCorrectBoxItems(float factorX, float factorY, @NotNull Function0<Unit> endCallback) {
        ImageSearchResultExtra extra = searchData;
        if (extra != null) {
            List<Pb_SEARCH_SDK$ImageSearchPage> pages = extra.getImageSearchResult().pages;
            Pb_SEARCH_SDK$ImageSearchPage page = CollectionsKt.getOrNull(pages, 0);
            if (page != null && page.itemV2S != null) {
                int index = 0;
                for (Pb_SEARCH_SDK$ImageSearchItemV2 item : page.itemV2S) {
                    for (Pb_SEARCH_SDK$RenderBoxInfo renderBoxInfo : item.renderBoxList) {
                        if (renderBoxInfo.autoCorrected && renderBoxInfo.correctBox != null) {
                            for (Pb_SEARCH_SDK$CorrectBox correctBox : renderBoxInfo.correctBox) {
                                if (correctBox.correctResult == 1) {
                                    veldeTix.addOverlayItem(
                                            TickItemKt.convertToAutoTickItem(
                                                    correctBox.box,
                                                    index,
                                                    factorX,
                                                    factorY
                                            )
                                    );
                                } else if (correctBox.correctResult == 2 && renderBoxInfo.correctBox.size() > 1) {
                                    // The same box is passed both as the shape and as the last
                                    // argument, which in buildAutoCorrectedItem holds the correct
                                    // box.
                                    veldeTix.addOverlayItem(
                                            WrongRoundItemKt.convertToAutoWrongRoundItem(
                                                    correctBox.box,
                                                    index,
                                                    factorX,
                                                    factorY,
                                                    correctBox.box
                                            )
                                    );
                                }
                            }
                        }
                    }
                    // Incremented per item, matching the numbering used by the other draw methods.
                    index++;
                }
            }
            endCallback.invoke();
        }
    }
}
