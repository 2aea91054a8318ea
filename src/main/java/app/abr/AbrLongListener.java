/*
 * Member-less interface implemented by AbrMetricAdapter.
 */
package app.abr;

public interface AbrLongListener {
}
