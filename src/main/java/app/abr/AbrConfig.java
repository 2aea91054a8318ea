/*
 * Holds adaptive-bitrate tuning as public, mutable static fields shared by the whole process.
 * These cover level bounds, the current bitrate and buffer levels, switch and stall counters,
 * float tuning factors, three double coefficients and an estimated speed. Static setters and
 * getters read and write the same fields that any code can also assign directly. Setters store
 * values exactly as given, so keeping minLevel no greater than maxLevel is up to callers.
 */
package app.abr;

public class AbrConfig {
    public static int maxLevel = 2;
    public static int minLevel = 1;
    public static int bitrateLevel = 3;
    public static int bufferLevel = 0;
    public static int switchCount = 0;
    public static int stallCount = 0;
    public static float safetyFactor = 0.9f;
    public static float bandwidthWeight = 9.0f;
    public static float smoothFactor = 2f;
    public static float speedFactor = 1.0f;
    /**
     * The three coefficients, estimatedSpeed and stallCount have getters here but no setters, so
     * they change only by direct field assignment.
     */
    public static double coefficientA = 2.67952228e-05;
    public static double coefficientB = 0.151840652;
    public static double coefficientC = 69.0106422;
    public static double estimatedSpeed = 0;

    public static void setMaxLevel(int value) {
        maxLevel = value;
    }

    public static void setMinLevel(int value) {
        minLevel = value;
    }

    public static int getMaxLevel() {
        return maxLevel;
    }

    public static int getMinLevel() {
        return minLevel;
    }

    public static void setBitrateLevel(int value) {
        bitrateLevel = value;
    }

    public static int getBitrateLevel() {
        return bitrateLevel;
    }

    public static void setBufferLevel(int value) {
        bufferLevel = value;
    }

    public static int getBufferLevel() {
        return bufferLevel;
    }

    public static void setSwitchCount(int count) {
        switchCount = count;
    }

    public static int getSwitchCount() {
        return switchCount;
    }

    public static int getStallCount() {
        return stallCount;
    }

    public static void setSafetyFactor(float factor) {
        safetyFactor = factor;
    }

    public static float getSafetyFactor() {
        return safetyFactor;
    }

    public static void setBandwidthWeight(float weight) {
        bandwidthWeight = weight;
    }

    public static float getBandwidthWeight() {
        return bandwidthWeight;
    }

    public static void setSmoothFactor(float value) {
        smoothFactor = value;
    }

    public static float getSmoothFactor() {
        return smoothFactor;
    }

    public static void setSpeedFactor(float value) {
        speedFactor = value;
    }

    public static float getSpeedFactor() {
        return speedFactor;
    }

    public static double getEstimatedSpeed() {
        return estimatedSpeed;
    }

    public static double getCoefficientA() {
        return coefficientA;
    }

    public static double getCoefficientB() {
        return coefficientB;
    }

    public static double getCoefficientC() {
        return coefficientC;
    }

}
