/*
 * Turns readings from the orientation sensor into one of the Direction values and reports two
 * things to listeners. A balance event fires each time the raw direction changes, with a flag set
 * while the device lies in no clear direction. A rotation callback fires only when the device
 * moves between supported directions. Callers call start to begin listening and stop to end it;
 * readings arrive through onSensorChanged, which forwards them to handleReading.
 */
package orientation.sensor

import android.content.Context.SENSOR_SERVICE
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.common4.AppUtils2
import kotlin.math.abs

internal class GyroOrientationTracker : SensorEventListener, BalanceController {

    companion object {

        // Tilt threshold applied to the orientation sensor's axes
        private const val GYROSCOPE_THRESHOLD: Float = 30.0F

    }

    private val sensorManager: SensorManager by lazy {
        AppUtils2.getAppContext().getSystemService(SENSOR_SERVICE) as SensorManager
    }
    /**
     * Last supported direction; it changes only to VERTICAL, LEFT_HORIZONTAL or RIGHT_HORIZONTAL.
     */
    private var orientation: Direction = Direction.VERTICAL
    /**
     * Last raw direction, UNKNOWN and VERTICAL_INVERSE included; starting at UNKNOWN means a first
     * reading of UNKNOWN fires no balance event.
     */
    private var detected: Direction = Direction.UNKNOWN
    private var onRotationChanged: (Pair<Int, Int>) -> Unit = {}
    private var eventListener: (BalanceData) -> Unit = {}
    private val hasOrientationSensor: Boolean = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) != null
    private var enabled: Boolean = hasOrientationSensor

    override fun start() {
        // Unregistering first means a second call to start does not register this listener twice.
        sensorManager.unregisterListener(this)
        val orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun isActive(): Boolean = enabled

    override fun stop() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            val sensor = event.sensor
            if (sensor != null && sensor.type == Sensor.TYPE_ORIENTATION) {
                handleReading(event)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    internal fun handleReading(event: SensorEvent) {
        // Roll (values[2]) is checked before pitch (values[1]), so roll -40 with pitch -50 gives
        // LEFT_HORIZONTAL. Negative pitch counts as VERTICAL.
        val detectedOrientation = when {
            abs(event.values[2]) > GYROSCOPE_THRESHOLD -> {
                when (event.values[2] < 0) {
                    true -> Direction.LEFT_HORIZONTAL
                    false -> Direction.RIGHT_HORIZONTAL
                }
            }
            abs(event.values[1]) > GYROSCOPE_THRESHOLD -> {
                when (event.values[1] < 0) {
                    true -> Direction.VERTICAL
                    false -> Direction.VERTICAL_INVERSE
                }
            }
            else -> Direction.UNKNOWN
        }

        // Emit balance event if direction changed
        if (detected != detectedOrientation) {
            detected = detectedOrientation

            if (enabled) {
                // The event carries the previous supported direction, because orientation is
                // updated only further down.
                eventListener(
                    BalanceData(
                        detected == Direction.UNKNOWN,
                        orientation
                    )
                )
            }
        }

        // Check if it is supported
        if (!isSupported(detectedOrientation)) return

        // Update orientation and notify if user changed rotation
        if (detectedOrientation != orientation) {
            // Reached only for a change between two supported directions, so VERTICAL_INVERSE
            // never ends up in orientation.
            val lastOrientation = orientation
            orientation = detectedOrientation

            if (hasOrientationSensor) onRotationChanged(rotationDelta(lastOrientation, orientation))
        }
    }

    override fun setBalanceListener(listener: (BalanceData) -> Unit) {
        eventListener = listener
    }

    private fun isSupported(orientation: Direction): Boolean {
        return orientation != Direction.UNKNOWN && orientation != Direction.VERTICAL_INVERSE
    }

    /**
     * The pair holds one angle for the old direction and one for the new: VERTICAL is 0,
     * LEFT_HORIZONTAL -90 and RIGHT_HORIZONTAL 90. A direct swap between the two sides uses 270 in
     * place of -90, so LEFT to RIGHT gives (270, 90).
     */
    private fun rotationDelta(first: Direction, second: Direction): Pair<Int, Int> = when (first) {
        Direction.VERTICAL -> when (second) {
            Direction.LEFT_HORIZONTAL -> Pair(0, -90)
            Direction.RIGHT_HORIZONTAL -> Pair(0, 90)
            else -> Pair(0, 0)
        }

        Direction.LEFT_HORIZONTAL -> when (second) {
            Direction.VERTICAL -> Pair(-90, 0)
            Direction.RIGHT_HORIZONTAL -> Pair(270, 90)
            else -> Pair(-90, -90)
        }

        Direction.RIGHT_HORIZONTAL -> when (second) {
            Direction.VERTICAL -> Pair(90, 0)
            Direction.LEFT_HORIZONTAL -> Pair(90, 270)
            else -> Pair(90, 90)
        }
        else -> Pair(0, 0)
    }
}
