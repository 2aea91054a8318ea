/*
 * Holds no state: the constructor neither stores nor reads the WebSettings it receives.
 */
package webview.client;

public interface WebCallback {
}
