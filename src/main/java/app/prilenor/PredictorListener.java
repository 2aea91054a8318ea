/*
 * Member-less listener type accepted by SpeedCallback.setListener.
 */
package app.prilenor;

public interface PredictorListener {
}
