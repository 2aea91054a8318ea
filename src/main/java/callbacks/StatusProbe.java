/*
 * Read-only probe that exposes two boolean states, enabled and ready.
 */
package callbacks;

public interface StatusProbe {

    boolean isEnabled();

    boolean isReady();

}
