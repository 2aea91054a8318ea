/*
 * Builds image-search protobufs by hand, draws them on a VeldeTixInner board through
 * ImageSearchRenderer, and checks which mark classes and types end up in board.items and
 * board.overlayItems. The helpers box, item and renderBox build a fixed four-point box and wrap it
 * in render and search items. setUpConfig installs a PhotoSearchConfig in the global holder before
 * any renderer is made. Each draw call takes a width, a height and a callback for when drawing
 * ends.
 */
package k.i.l0.a.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.photosearch.veldetix.veldetix.VeldeTixInner;
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$BasicBox;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$CorrectBox;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchItemV2;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPage;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPoint;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchResult;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$RenderBoxInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import automark.shapes.RightMark;
import automark.shapes.TickMark;
import k.i.l0.a.b.manual.ManualWrongItem;
import k.i.l0.a.b.search.SearchItem;
import k.q0.c.b.config.AppInfo;
import k.q0.c.b.config.PhotoSearchConfig;
import k.q0.c.b.config.PhotoSearchConfigHolder;
import k.q0.c.b.config.StatsLogger;
import kotlin.Unit;
import veldetix.highlight.CheckItem;

@RunWith(RobolectricTestRunner.class)
public class ImageSearchRendererTest {

    /**
     * Four corners given as fractions, (0.1,0.1), (0.5,0.1), (0.5,0.4) and (0.1,0.4), read from
     * the array as x,y pairs, so the array length must stay even.
     */
    private static Pb_SEARCH_SDK$BasicBox box() {
        Pb_SEARCH_SDK$BasicBox box = new Pb_SEARCH_SDK$BasicBox();
        box.points = new ArrayList<>();
        double[] xy = {0.1, 0.1, 0.5, 0.1, 0.5, 0.4, 0.1, 0.4};
        for (int i = 0; i < xy.length; i += 2) {
            Pb_SEARCH_SDK$ImageSearchPoint point = new Pb_SEARCH_SDK$ImageSearchPoint();
            point.x = xy[i];
            point.y = xy[i + 1];
            box.points.add(point);
        }
        return box;
    }

    /**
     * Called with no boxes, the item gets an empty renderBoxList, as the search-item test does
     * before it sets item.box directly.
     */
    private static Pb_SEARCH_SDK$ImageSearchItemV2 item(boolean display, int correctResult, Pb_SEARCH_SDK$RenderBoxInfo... boxes) {
        Pb_SEARCH_SDK$ImageSearchItemV2 item = new Pb_SEARCH_SDK$ImageSearchItemV2();
        item.display = display;
        item.correctResult = correctResult;
        item.renderBoxList = new ArrayList<>(List.of(boxes));
        return item;
    }

    /**
     * With no correct boxes, correctBox is an empty list, so this render box adds no overlay.
     */
    private static Pb_SEARCH_SDK$RenderBoxInfo renderBox(boolean autoCorrected, Pb_SEARCH_SDK$CorrectBox... correct) {
        Pb_SEARCH_SDK$RenderBoxInfo info = new Pb_SEARCH_SDK$RenderBoxInfo();
        info.autoCorrected = autoCorrected;
        info.box = box();
        info.correctBox = new ArrayList<>(List.of(correct));
        return info;
    }

    /**
     * getAppInfo and getLogger throw, so any rendering path that reaches them fails the test; only
     * the context and shared preferences are answered.
     */
    private static Application setUpConfig() {
        Application app = RuntimeEnvironment.getApplication();
        PhotoSearchConfigHolder.INSTANCE.setConfig(new PhotoSearchConfig() {
            @Override
            public AppInfo getAppInfo() {
                throw new UnsupportedOperationException();
            }

            @Override
            public StatsLogger getLogger() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Context getAppContext() {
                return app;
            }

            @Override
            public SharedPreferences getPreferences(String name, int mode) {
                return app.getSharedPreferences(name, mode);
            }
        });
        return app;
    }

    @Test
    public void displayedItemsBecomeMarksByResultAndCorrectBoxesBecomeOverlays() {
        Application app = setUpConfig();
        Pb_SEARCH_SDK$CorrectBox tick = new Pb_SEARCH_SDK$CorrectBox();
        // correctResult 1 on this correct box is what turns into the TickMark overlay.
        tick.correctResult = 1;
        tick.box = box();
        Pb_SEARCH_SDK$ImageSearchPage page = new Pb_SEARCH_SDK$ImageSearchPage();
        // Displayed items map by correctResult: 1 gives RightMark with type 0, 2 gives
        // ManualWrongItem with type 1, and 0 gives CheckItem with type 2. The undisplayed fourth
        // item is skipped, so four items give three marks.
        page.itemV2S = new ArrayList<>(List.of(
                item(true, 1, renderBox(true, tick)),      // auto-corrected right answer
                item(true, 2, renderBox(false)),           // checked by hand: wrong
                item(true, 0, renderBox(false)),           // no result yet: to check
                item(false, 1, renderBox(true))));         // not displayed
        ImageSearchResultExtra extra = new ImageSearchResultExtra();
        Pb_SEARCH_SDK$ImageSearchResult result = new Pb_SEARCH_SDK$ImageSearchResult();
        result.pages = new ArrayList<>(List.of(page));
        extra.setImageSearchResult(result);
        VeldeTixInner board = new VeldeTixInner(app);
        ImageSearchRenderer renderer = new ImageSearchRenderer(extra, board);
        int[] ended = {0};

        // The counter proves the end callback runs exactly once per draw call.
        renderer.drawDisplayItems(100f, 100f, () -> {
            ended[0]++;
            return Unit.INSTANCE;
        });
        assertEquals(1, ended[0]);
        assertEquals(3, board.items.size());
        assertTrue(board.items.stream().anyMatch(m -> m instanceof RightMark && m.getType() == 0));
        assertTrue(board.items.stream().anyMatch(m -> m instanceof ManualWrongItem && m.getType() == 1));
        assertTrue(board.items.stream().anyMatch(m -> m instanceof CheckItem && m.getType() == 2));

        // Only the first item's render box carries a correct box, so the board gets exactly one
        // overlay.
        renderer.drawCorrectBoxItems(100f, 100f, () -> Unit.INSTANCE);
        assertEquals(1, board.overlayItems.size());
        assertTrue(board.overlayItems.get(0) instanceof TickMark);
    }

    @Test
    public void searchItemsShareTheirItemsNumberAcrossBoxes() {
        Application app = setUpConfig();
        // These items have no render boxes. drawSearchItems reads the item's own box list, two
        // boxes on the first item and one on the second.
        Pb_SEARCH_SDK$ImageSearchItemV2 first = item(true, 0);
        first.box = new ArrayList<>(List.of(box(), box()));
        Pb_SEARCH_SDK$ImageSearchItemV2 second = item(true, 0);
        second.box = new ArrayList<>(List.of(box()));
        Pb_SEARCH_SDK$ImageSearchPage page = new Pb_SEARCH_SDK$ImageSearchPage();
        page.itemV2S = new ArrayList<>(List.of(first, second));
        ImageSearchResultExtra extra = new ImageSearchResultExtra();
        Pb_SEARCH_SDK$ImageSearchResult result = new Pb_SEARCH_SDK$ImageSearchResult();
        result.pages = new ArrayList<>(List.of(page));
        extra.setImageSearchResult(result);
        VeldeTixInner board = new VeldeTixInner(app);

        new ImageSearchRenderer(extra, board).drawSearchItems(100f, 100f, () -> Unit.INSTANCE);
        // the two boxes of the first item are different marks with the same number
        assertEquals(3, board.items.size());
        // The type follows the item: both marks from the first item have type 0, and the single
        // mark from the second has type 1.
        assertEquals(2, board.items.stream().filter(m -> m instanceof SearchItem && m.getType() == 0).count());
        assertEquals(1, board.items.stream().filter(m -> m instanceof SearchItem && m.getType() == 1).count());
    }
}
