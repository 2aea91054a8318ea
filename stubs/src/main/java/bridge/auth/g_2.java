// Shrunk name of the JS-bridge SDK's (no registry serves it) auth delegate, which JsBridgeSetup leaves unset.
package bridge.auth;

public interface g_2 {
}
