/*
 * Checks that a MSG_REMOVE_VIEW message on BaseLayer's handler leaves the view in its parent while
 * the host reports the controller as visible. Once the controller hides and DELAY_HIDE_MILLIS has
 * passed on the main looper, the view is removed.
 */
package video.layer.base;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import video.layer.LayerHost;

@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    @Test
    public void aViewRemovalWaitsUntilTheControllerHides() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);
        View view = new View(context);
        container.addView(view);
        final boolean[] controllerVisible = {true};
        // A dynamic proxy implements LayerHost. Only isControllerVisible answers, from the mutable
        // flag, and every other method returns null.
        LayerHost host = (LayerHost) Proxy.newProxyInstance(LayerHost.class.getClassLoader(),
                new Class<?>[]{LayerHost.class},
                (proxy, method, args) -> method.getName().equals("isControllerVisible") ? controllerVisible[0] : null);
        // A minimal concrete layer with no types and order 0, which is enough to reach the base
        // class's handler.
        BaseLayer layer = new BaseLayer() {
            @Override
            public ArrayList<Integer> getTypeList() {
                return new ArrayList<>();
            }

            @Override
            public int getOrder() {
                return 0;
            }
        };
        layer.setHost(host);

        layer.handler.sendMessage(Message.obtain(layer.handler, BaseLayer.MSG_REMOVE_VIEW, view));
        shadowOf(Looper.getMainLooper()).idle();
        // While the controller is visible the removal is held back, and the view stays in its
        // container.
        assertSame(container, view.getParent());

        controllerVisible[0] = false;
        // Once the flag drops, advancing the main looper by DELAY_HIDE_MILLIS is enough for the
        // view to leave its container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseLayer.DELAY_HIDE_MILLIS));
        assertNull(view.getParent());
    }
}
