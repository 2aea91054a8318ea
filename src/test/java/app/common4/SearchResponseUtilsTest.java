/*
 * Exercises SearchResponseUtils on hand-built search protos. The first test sets only the lists
 * that link response, result, page, item and render box. It checks that compensatePageResponse
 * fills the other lists and maps in place and returns the object it was given. The second test
 * checks that isHasResult and isFullMarks follow the page status and each item's display flag.
 */
package app.common4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchCommResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchItemV2;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPage;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchResult;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PageSearchResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$RenderBoxInfo;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$SearchStatus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SearchResponseUtilsTest {

    @Test
    public void compensationFillsNullListsAndMapsInPlace() {
        Pb_SEARCH_SDK$ImageSearchItemV2 item = new Pb_SEARCH_SDK$ImageSearchItemV2();
        item.renderBoxList = new ArrayList<>(List.of(new Pb_SEARCH_SDK$RenderBoxInfo()));
        Pb_SEARCH_SDK$ImageSearchPage page = new Pb_SEARCH_SDK$ImageSearchPage();
        page.itemV2S = new ArrayList<>(List.of(item));
        Pb_SEARCH_SDK$PageSearchResp response = new Pb_SEARCH_SDK$PageSearchResp();
        response.result = new Pb_SEARCH_SDK$ImageSearchCommResp();
        response.result.result = new Pb_SEARCH_SDK$ImageSearchResult();
        response.result.result.pages = new ArrayList<>(List.of(page));

        // assertSame shows that the method hands back its own argument, so the later checks read
        // the objects the test built.
        assertSame(response, SearchResponseUtils.compensatePageResponse(response));
        assertTrue(response.result.extra.isEmpty());
        assertTrue(response.result.result.extra.isEmpty());
        assertTrue(page.extra.isEmpty());
        assertTrue(page.items.isEmpty());
        // Compensation reaches the deepest level too: the render box inside the item inside the
        // page gets an empty correctBox.
        assertTrue(item.renderBoxList.get(0).correctBox.isEmpty());
        // When no image path is set, getImagePath yields an empty string rather than null.
        assertEquals("", SearchResponseUtils.getImagePath(response.result.result));
    }

    @Test
    public void resultAndFullMarksFollowStatusAndDisplayedItems() {
        Pb_SEARCH_SDK$ImageSearchItemV2 wrong = new Pb_SEARCH_SDK$ImageSearchItemV2();
        Pb_SEARCH_SDK$ImageSearchPage page = new Pb_SEARCH_SDK$ImageSearchPage();
        page.itemV2S = new ArrayList<>(List.of(wrong));
        Pb_SEARCH_SDK$ImageSearchResult result = new Pb_SEARCH_SDK$ImageSearchResult();
        result.pages = List.of(page);

        // The page status is left at its default and its one item is not displayed, so the page
        // counts as answered and fully correct.
        assertTrue(SearchResponseUtils.isHasResult(result));
        assertTrue(SearchResponseUtils.isFullMarks(result));
        // An item shown on the page (a wrong answer is marked) means no full marks.
        wrong.display = true;
        assertFalse(SearchResponseUtils.isFullMarks(result));
        // A page without an answer has no result, and so no full marks either.
        page.status = Pb_SEARCH_SDK$SearchStatus.NoAnswer.getValue();
        assertFalse(SearchResponseUtils.isHasResult(result));
        // isFullMarks was already false because of the displayed item, and it stays false once the
        // status says there is no answer.
        assertFalse(SearchResponseUtils.isFullMarks(result));
    }
}
