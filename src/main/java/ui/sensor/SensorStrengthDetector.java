/*
 * Listens to the device's default light sensor and reduces each reading to WEAK or STRONG against
 * a threshold, notifying a listener only when that level changes. The SensorManager is fetched
 * from the application context at construction and may be null, in which case register and
 * unregister do nothing. Callers pair register with unregister. Readings arrive through
 * onSensorChanged and are passed to updateStrength.
 */
package ui.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.common4.AppUtils2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * 通过光照传感器感应当前光照强度
 */
public final class SensorStrengthDetector implements SensorEventListener {

    public SensorManager sensorManager;
    /**
     * Light reading in lux; values at or below it count as WEAK.
     */
    public float threshold;
    /**
     * Last reported level. It is null until the first reading, so the first reading always
     * notifies a listener if one is set.
     */
    public StrengthLevel level;
    public Function1<? super StrengthLevel, Unit> listener;

    static {
        new Companion(null);
    }

    public SensorStrengthDetector() {
        Object service = AppUtils2.getAppContext().getSystemService(Context.SENSOR_SERVICE);
        sensorManager = service instanceof SensorManager ? (SensorManager) service : null;
        threshold = 20f;
    }

    public final void register() {
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager != null) {
            // On a device without a light sensor, getDefaultSensor returns null and no readings
            // then arrive.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public final void unregister() {
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(@Nullable SensorEvent event) {
        if (event != null) {
            float strength = event.values[0];
            updateStrength(strength);
        }
    }

    @Override
    public void onAccuracyChanged(@Nullable Sensor sensor, int accuracy) {
        // no-op
    }

    public final void setListener(@NotNull Function1<? super StrengthLevel, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void updateStrength(float strength) {
        // Example with threshold 20: readings of 15, 25 and 30 report WEAK, then STRONG, then
        // nothing, because the level is unchanged; exactly 20 counts as WEAK.
        StrengthLevel current = strength <= threshold ? StrengthLevel.WEAK : StrengthLevel.STRONG;
        if (current != this.level) {
            this.level = current;
            Function1<? super StrengthLevel, Unit> listener = this.listener;
            if (listener != null) {
                Unit unit = listener.invoke(current);
            }
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
