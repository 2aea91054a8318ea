/*
 * Member-less interface with nothing to implement.
 */
package app.prilenor;

public interface PredictorOptions {
}
