/*
 * Tracks the last accepted position and accepts a new point only when it lies beyond a threshold.
 * The distance is compared as a square, so no square root is needed.
 */
package app.board.convert;

public class PointTracker {
    public float lastX, lastY;
    /**
     * Squared distance, which means 2 units.
     */
    public float threshold = 2.0f * 2.0f;

    public void raiseThreshold(float newT) {
        // This method only ever raises the threshold; smaller values are ignored.
        if (newT > threshold) threshold = newT;
    }

    public void setPosition(float x, float y) {
        lastX = x;
        lastY = y;
    }

    public boolean moveIfFarEnough(float x, float y) {
        float xDist = x - lastX;
        float yDist = y - lastY;

        float dist = xDist * xDist + yDist * yDist;

        // Moving from (0,0) to (1,2) gives 1 + 4 = 5, which is more than 4, so the point is
        // accepted and becomes the new reference.
        if (dist > threshold) {
            lastX = x;
            lastY = y;
            return true;
        }

        return false;
    }
}
