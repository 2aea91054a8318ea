/*
 * Member-less listener interface with nothing to implement.
 */
package app.abr;

public interface AbrHintListener {
}
