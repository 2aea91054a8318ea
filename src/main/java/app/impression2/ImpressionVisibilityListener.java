/*
 * Callback told whether a watched view has become visible or hidden.
 */
package app.impression2;

public interface ImpressionVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
