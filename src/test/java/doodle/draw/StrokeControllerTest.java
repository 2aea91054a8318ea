/*
 * Checks that a two-point stroke is replayed to its last point even when no later point arrives.
 * The bridge is a dynamic proxy that returns the recording renderer for getRenderer and null for
 * every other method. The test sets the controller's point queue and playback clock directly, then
 * calls tick 100 times.
 */
package doodle.draw;

import static org.junit.Assert.assertEquals;

import app.doodle.bridge.DrawBridge;
import edu.drariza.board.Point;
import k.p.c.i0.tool.StrokeListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StrokeControllerTest {

    @Test
    public void aShortStrokeWithNothingAfterItIsStillDrawn() {
        List<Point> drawn = new ArrayList<>();
        StrokeListener renderer = new StrokeListener() {
            @Override public void onStrokePoint(int index, @NotNull Point point) { drawn.add(point); }
            @Override public void onStrokeStart() { }
        };
        // A null result for a method with a primitive return type would throw on unboxing, so this
        // bridge works only while tick calls no such method.
        DrawBridge bridge = (DrawBridge) Proxy.newProxyInstance(DrawBridge.class.getClassLoader(),
                new Class<?>[]{DrawBridge.class}, (proxy, method, args) -> method.getName().equals("getRenderer") ? renderer : null);
        StrokeController controller = new StrokeController(bridge);
        controller.pointQueue.add(new Point.Builder().x(0).y(0).ts(1000L).position(0).build());
        controller.pointQueue.add(new Point.Builder().x(10).y(10).ts(1100L).position(1).build());
        // The clock starts maxDelay behind the last point's timestamp of 1100.
        controller.playbackTime = 1100L - controller.maxDelay;

        for (int i = 0; i < 100; i++) {
            controller.tick();
        }

        // The last point drawn must carry timestamp 1100, the second point's. When nothing was
        // drawn, null is compared, so the failure message shows that case.
        assertEquals(Long.valueOf(1100L), drawn.isEmpty() ? null : drawn.get(drawn.size() - 1).ts);
    }
}
