/*
 * Checks how SearchResultTracker turns an ImageSearchItemV2 into tracking labels.
 * getTextAnswerType reads the sub-item at the given index: type 1 with a non-blank bundler answer
 * gives "manual", type 2 whose solve item has a field tagged analysis and answer gives "ai", and
 * an index past the end or a blank answer gives "not_hit". getAutoCorrectResult maps correctResult
 * 1 to "right", 2 to "wrong" and another code such as 7 to "".
 */
package app.search.tracking;

import static org.junit.Assert.assertEquals;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchItemV2;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchRenderField;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$Item;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ItemBundler;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$SolveItem;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$SubSearchItem;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchResultTrackerTest {

    @Test
    public void answerTypeComesFromTheSubItemAtTheIndex() {
        Pb_SEARCH_SDK$SubSearchItem manual = new Pb_SEARCH_SDK$SubSearchItem();
        // A type 1 sub-item is read through matrixItem.bundler.answer, so the whole chain is built
        // here.
        manual.subItemType = 1;
        manual.matrixItem = new Pb_SEARCH_SDK$Item();
        manual.matrixItem.bundler = new Pb_SEARCH_SDK$ItemBundler();
        manual.matrixItem.bundler.answer = "42";

        Pb_SEARCH_SDK$ImageSearchRenderField field = new Pb_SEARCH_SDK$ImageSearchRenderField();
        field.tags = Arrays.asList("analysis", "answer");
        Pb_SEARCH_SDK$SolveItem solve = new Pb_SEARCH_SDK$SolveItem();
        solve.fields = Collections.singletonList(field);
        Pb_SEARCH_SDK$SubSearchItem ai = new Pb_SEARCH_SDK$SubSearchItem();
        ai.subItemType = 2;
        ai.solveItems = Collections.singletonList(solve);

        Pb_SEARCH_SDK$ImageSearchItemV2 item = new Pb_SEARCH_SDK$ImageSearchItemV2();
        item.subItems = Arrays.asList(manual, ai);

        SearchResultTracker tracker = SearchResultTracker.INSTANCE;
        assertEquals("manual", tracker.getTextAnswerType(0, item));
        assertEquals("ai", tracker.getTextAnswerType(1, item));
        // Only two sub-items exist, so index 2 is out of range and yields "not_hit" instead of an
        // exception.
        assertEquals("not_hit", tracker.getTextAnswerType(2, item));

        // A whitespace-only answer counts as no answer, so the same manual sub-item now gives
        // "not_hit".
        manual.matrixItem.bundler.answer = " ";
        assertEquals("not_hit", tracker.getTextAnswerType(0, item));
    }

    @Test
    public void correctCodesMapToRightWrongOrNothing() {
        Pb_SEARCH_SDK$ImageSearchItemV2 item = new Pb_SEARCH_SDK$ImageSearchItemV2();
        item.correctResult = 1;
        assertEquals("right", SearchResultTracker.INSTANCE.getAutoCorrectResult(item));
        item.correctResult = 2;
        assertEquals("wrong", SearchResultTracker.INSTANCE.getAutoCorrectResult(item));
        item.correctResult = 7;
        // Because 7 is neither 1 nor 2, the result is the empty string, not either label.
        assertEquals("", SearchResultTracker.INSTANCE.getAutoCorrectResult(item));
    }
}
