package orientation.sensor

import android.content.Context.SENSOR_SERVICE
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.common4.AppUtils2
import kotlin.math.abs

/**
 * Class responsible for tracking when the device is rotated
 */
internal class AccelOrientationTracker : BalanceController, SensorEventListener {

    /**
     * The threshold is compared against the absolute x and y readings, so it applies equally to
     * both signs of each axis.
     */
    companion object {

        // Accelerometer's constant
        private const val ACCELEROMETER_SURFACE_VALUE: Float = 3.2700002f

    }

    private val sensorManager: SensorManager by lazy {
        AppUtils2.getAppContext().getSystemService(SENSOR_SERVICE) as SensorManager
    }
    private val hasAccelerometer: Boolean
    private val enabled: Boolean
    private var orientation: Direction = Direction.VERTICAL
    private var detected: Direction = Direction.UNKNOWN
    private var onRotationChanged: (Pair<Int, Int>) -> Unit = {}
    private var eventListener: (BalanceData) -> Unit = {}

    /**
     * Both flags are fixed at construction. Without an accelerometer, isActive() is false and no
     * balance or rotation callbacks ever fire.
     */
    init {
        hasAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
        enabled = hasAccelerometer
    }

    /**
     * Starts the sensor tracking accelerometer data.
     */
    override fun start() {
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        accelerometer?.also {
            // Unregistering first means repeated start() calls leave only one registration of this
            // listener.
            sensorManager.unregisterListener(this)
            sensorManager.registerListener(
                this,
                accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    /**
     * Returns true if the accelerometer is available
     */
    override fun isActive(): Boolean = enabled

    /**
     * Stops the sensor from tracking accelerometer data.
     */
    override fun stop() {
        sensorManager.unregisterListener(this)
    }

    /**
     * Override from [SensorEventListener] called when sensors report the device has moved.
     * This method determines which way the user has rotated the device.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        val sensor = event.sensor ?: return
        if (sensor.type != Sensor.TYPE_ACCELEROMETER) return

        // A reading with fewer than two values is dropped without changing any state.
        val x = event.values.getOrNull(0) ?: return
        val y = event.values.getOrNull(1) ?: return

        // x is tested before y, so a tilt past the threshold on both axes counts as horizontal.
        // For example, x = -5, y = 8 gives LEFT_HORIZONTAL. A value exactly equal to the threshold
        // does not count as past it.
        val detectedOrientation = when {
            abs(x) > ACCELEROMETER_SURFACE_VALUE -> when {
                x < 0 -> Direction.LEFT_HORIZONTAL
                else -> Direction.RIGHT_HORIZONTAL
            }
            abs(y) > ACCELEROMETER_SURFACE_VALUE -> when {
                y < 0 -> Direction.VERTICAL_INVERSE
                else -> Direction.VERTICAL
            }
            else -> Direction.UNKNOWN
        }

        // Emit balance event if direction changed
        if (detected != detectedOrientation) {
            // This fires on every change of the raw detection, including to UNKNOWN or
            // VERTICAL_INVERSE. currentOrientation is still the last supported orientation,
            // because orientation is updated further down.
            detected = detectedOrientation

            if (enabled) {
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
            // Only VERTICAL, LEFT_HORIZONTAL and RIGHT_HORIZONTAL pass isSupported, so orientation
            // never holds UNKNOWN or VERTICAL_INVERSE.
            val lastOrientation = orientation
            orientation = detectedOrientation

            if (hasAccelerometer) onRotationChanged(rotationDelta(lastOrientation, orientation))
        }
    }

    /**
     * Override from [SensorEventListener] called when change sensor precision
     * This method is not used.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun setBalanceListener(listener: (BalanceData) -> Unit) {
        eventListener = listener
    }

    /**
     * Returns if the given orientation is supported
     */
    private fun isSupported(orientation: Direction): Boolean {
        return orientation != Direction.UNKNOWN && orientation != Direction.VERTICAL_INVERSE
    }

    /**
     * Computes the rotation angles between the previous orientation and the new one.
     */
    fun rotationDelta(first: Direction, second: Direction): Pair<Int, Int> = when (first) {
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
