/*
 * Drives OrientationHolder's balance controller with fake accelerometer events under Robolectric.
 * The test installs a PhotoSearchConfig that serves only the app context and preferences, then
 * registers a shadow accelerometer. It resolves a controller, subscribes a listener and starts it.
 * It then sends a tilted reading and a flat reading and checks the two BalanceData reports in
 * order.
 */
package orientation.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.List;

import k.q0.c.b.config.AppInfo;
import k.q0.c.b.config.PhotoSearchConfig;
import k.q0.c.b.config.PhotoSearchConfigHolder;
import k.q0.c.b.config.StatsLogger;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class OrientationHolderTest {

    @Test
    public void accelerometerReportsTiltThenBalanceWithTheLastSupportedDirection() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the context and preferences are served; the app info and logger throw, so the test
        // fails if the code under test reaches them.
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
        // The accelerometer is added to the shadow sensor manager before resolveController runs,
        // so the controller can find it.
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);

        BalanceController controller = new OrientationHolder().resolveController();
        assertNotNull(controller);
        assertTrue(controller.isActive());
        List<BalanceData> seen = new ArrayList<>();
        // The listener is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        controller.setBalanceListener(data -> {
            seen.add(data);
            return Unit.INSTANCE;
        });
        // start comes before any event is sent, so that both readings can reach the listener.
        controller.start();

        // Past the threshold on both axes: x is tested first, so the pad counts as turned left.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{-5f, 8f, 0f}).build());
        // Lying flat: balanced, reported with the direction the pad was last turned to.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0.5f, -1f, 9.8f}).build());

        assertEquals(2, seen.size());
        assertFalse(seen.get(0).isBalance());
        // The tilted reading is reported unbalanced with direction VERTICAL; LEFT_HORIZONTAL
        // appears only on the balanced report that follows.
        assertEquals(Direction.VERTICAL, seen.get(0).direction);
        assertTrue(seen.get(1).isBalance());
        assertEquals(Direction.LEFT_HORIZONTAL, seen.get(1).direction);
    }
}
