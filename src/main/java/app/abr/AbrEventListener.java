/*
 * Member-less interface extending AbrListenerBase, implemented by AbrEventAdapter.
 */
package app.abr;

public interface AbrEventListener extends AbrListenerBase {
}
