/*
 * Empty interface implemented by ActivationChecker; it declares no methods.
 */
package gecko.activation;

public interface ChannelHook {
}
