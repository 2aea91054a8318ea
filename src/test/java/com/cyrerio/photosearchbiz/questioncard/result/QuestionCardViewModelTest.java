/*
 * Builds search results in memory and wraps them in an ImageSearchResultExtra. It checks the
 * extra's own split of items and what QuestionCardViewModel publishes for it. A result with items
 * yields LOAD_DATA_SUCCESS and the same result object. A page with no items yields
 * SUCCESS_NO_RESULT and a null result.
 */
package com.cyrerio.photosearchbiz.questioncard.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import app.search.mode.SearchMode;
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchItemV2;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPage;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchResult;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import search.questioncard.status.RenderState;

@RunWith(RobolectricTestRunner.class)
public class QuestionCardViewModelTest {

    /**
     * Makes one page holding one item per display flag, in argument order, with search id 99. With
     * no flags the page has an empty item list.
     */
    private static Pb_SEARCH_SDK$ImageSearchResult result(boolean... display) {
        Pb_SEARCH_SDK$ImageSearchPage page = new Pb_SEARCH_SDK$ImageSearchPage();
        page.image = "https://img/1.png";
        page.itemV2S = new ArrayList<>();
        for (boolean d : display) {
            Pb_SEARCH_SDK$ImageSearchItemV2 item = new Pb_SEARCH_SDK$ImageSearchItemV2();
            item.display = d;
            page.itemV2S.add(item);
        }
        Pb_SEARCH_SDK$ImageSearchResult r = new Pb_SEARCH_SDK$ImageSearchResult();
        r.pages = new ArrayList<>(Arrays.asList(page));
        r.searchId = 99L;
        return r;
    }

    @Test
    public void aResultWithItemsIsShownAndKeepsItsSearchIdThroughAParcel() {
        ImageSearchResultExtra extra = ImageSearchResultExtra.CREATOR.create(SearchMode.ITEM_SEARCH, "/crop.png", result(true, false));
        Parcel parcel = Parcel.obtain();
        extra.writeToParcel(parcel, 0);
        // The data position is reset to 0 so that createFromParcel reads from the start of what
        // writeToParcel wrote.
        parcel.setDataPosition(0);
        ImageSearchResultExtra back = ImageSearchResultExtra.CREATOR.createFromParcel(parcel);
        assertEquals("https://img/1.png", back.getImgUrl());
        // result(true, false) gives one displayable item and one non-displayable item, so each
        // list has size 1.
        assertEquals(1, back.getDisplayEnableItems().size());
        assertEquals(1, back.getDisplayDisableItems().size());

        QuestionCardViewModel vm = new QuestionCardViewModel();
        vm.onSearchResult(back);
        assertEquals(99L, back.getSearchId());
        assertEquals(RenderState.LOAD_DATA_SUCCESS, vm.getLoadState().getValue());
        // assertSame checks that the view model publishes the very result object held by the
        // extra, not an equal copy.
        assertSame(back.getImageSearchResult(), vm.getSearchResult().getValue());
    }

    @Test
    public void aPageWithoutItemsEndsWithNoResult() {
        QuestionCardViewModel vm = new QuestionCardViewModel();
        vm.onSearchResult(ImageSearchResultExtra.CREATOR.create(SearchMode.ITEM_SEARCH, "", result()));
        assertEquals(RenderState.SUCCESS_NO_RESULT, vm.getLoadState().getValue());
        assertNull(vm.getSearchResult().getValue());
    }
}
