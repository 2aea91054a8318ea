/*
 * Single-method callback through which another component requests a reload.
 */
package app.webview;

public interface ReloadCallback {
    void reload();
}
