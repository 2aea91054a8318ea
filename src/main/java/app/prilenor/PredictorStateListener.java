/*
 * Member-less listener type accepted by SpeedCallback.setStateListener.
 */
package app.prilenor;

public interface PredictorStateListener {
}
