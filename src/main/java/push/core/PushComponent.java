/*
 * Marker interface with no members, implemented by push classes such as ServiceRegistry.
 */
package push.core;

 public interface PushComponent {
}
