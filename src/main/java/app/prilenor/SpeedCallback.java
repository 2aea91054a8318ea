/*
 * Callback contract for speed updates: it receives each speed with an origin value and timestamp,
 * reports current and average speed, and takes listeners and a sample count.
 */
package app.prilenor;

public interface SpeedCallback {
    public void updateSpeed(double speed, double speed_origin,long timestamp);
    public double getAverageSpeed();
    public double getSpeed();
    public void setListener(PredictorListener listener);
    public void setStateListener(PredictorStateListener stateListener);
    public void setSampleCount(int count);
}
