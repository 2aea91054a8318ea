/*
 * Marker interface with no methods, so implementers take on no obligations.
 */
package app.ui.base;

public interface Callback {

}
