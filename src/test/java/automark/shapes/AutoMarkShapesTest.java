/*
 * Tests the conversion of search-answer boxes, given as relative points, into mark shapes on a 200
 * by 100 image. Tick and round marks sort their corners clockwise from top-left, while the right
 * mark keeps the given order. A box without four points collapses to origin points. The test then
 * draws highlighted marks on a bare canvas. `setUp` installs a photo-search config first, because
 * the conversions and drawing run with that holder set.
 */
package automark.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$BasicBox;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import k.q0.c.b.config.AppInfo;
import k.q0.c.b.config.PhotoSearchConfig;
import k.q0.c.b.config.PhotoSearchConfigHolder;
import k.q0.c.b.config.StatsLogger;

@RunWith(RobolectricTestRunner.class)
public class AutoMarkShapesTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the context and preferences are provided; any call to the app info or the logger
        // throws, so the test would fail if these paths touched them.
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
    }

    /** A box of four relative points, in the order given. */
    private static Pb_SEARCH_SDK$BasicBox box(double... xy) {
        // `xy` is read as x,y pairs, so it needs an even count; a call with one pair gives a
        // one-point box.
        Pb_SEARCH_SDK$BasicBox box = new Pb_SEARCH_SDK$BasicBox();
        box.points = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) {
            Pb_SEARCH_SDK$ImageSearchPoint point = new Pb_SEARCH_SDK$ImageSearchPoint();
            point.x = xy[i];
            point.y = xy[i + 1];
            box.points.add(point);
        }
        return box;
    }

    private static void assertPoint(float x, float y, PointF point) {
        // A 0.001 tolerance absorbs float rounding after scaling.
        assertEquals(x, point.x, 0.001f);
        assertEquals(y, point.y, 0.001f);
    }

    @Test
    public void tickAndRoundMarksOrderTheCornersWhileTheRightMarkKeepsThem() {
        // bottom-right, top-left, bottom-left, top-right on a 200 x 100 image
        Pb_SEARCH_SDK$BasicBox answer = box(0.9, 0.8, 0.1, 0.2, 0.1, 0.8, 0.9, 0.2);

        // Points are scaled by 200 and 100. For example, (0.1, 0.2) becomes (20, 20) and (0.9,
        // 0.8) becomes (180, 80), then ordered top-left, top-right, bottom-right, bottom-left. The
        // click and mark anchors are the same object.
        TickMark tick = TickItemKt.convertToAutoTickItem(answer, 3, 200f, 100f);
        assertEquals(3, tick.getType());
        assertSame(tick.getClickAnchor(), tick.getMarkAnchor());
        assertPoint(20f, 20f, tick.getClickAnchor().getPoint0());
        assertPoint(180f, 20f, tick.getClickAnchor().getPoint1());
        assertPoint(180f, 80f, tick.getClickAnchor().getPoint2());
        assertPoint(20f, 80f, tick.getClickAnchor().getPoint3());
        assertEquals(0xFF009F71, tick.color);

        // The right mark keeps input order, so point0 is the first given point (0.9, 0.8), which
        // becomes (180, 80).
        RightMark right = RightItemKt.convertToAutoRightItem(box(0.9, 0.8, 0.1, 0.2, 0.1, 0.8, 0.9, 0.2), 1, 200f, 100f);
        assertPoint(180f, 80f, right.getClickAnchor().getPoint0());

        // The mark anchor comes from the extra box: (0.4, 0.3) becomes (80, 30) as point0, and
        // (0.6, 0.5) becomes (120, 50) as point2.
        WrongRoundMark round = WrongRoundItemKt.convertToAutoWrongRoundItem(
                answer, 2, 200f, 100f, box(0.6, 0.5, 0.4, 0.3, 0.4, 0.5, 0.6, 0.3));
        assertPoint(80f, 30f, round.getMarkAnchor().getPoint0());
        assertPoint(120f, 50f, round.getMarkAnchor().getPoint2());
        assertEquals(0xFFFF5C83, round.color);

        // a box without four points becomes four origin points
        WrongSquareMark square = WrongSquareItemKt.convertToAutoWrongSquareItem(box(0.5, 0.5), 4, 200f, 100f);
        assertPoint(0f, 0f, square.getClickAnchor().getPoint3());

        // highlighted marks clear their area and stroke it; drawing needs no board
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        round.setHighlighted(true);
        round.drawHighlighted(canvas, new Paint());
        right.drawHighlighted(canvas, new Paint());
        tick.draw(canvas, new Paint());
        // Highlighting and drawing leave the round mark's selected index at 0.
        assertEquals(0, round.getSelectedIndex());
    }
}
