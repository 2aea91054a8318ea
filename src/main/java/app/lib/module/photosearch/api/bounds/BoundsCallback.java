/*
 * Listener interface with two no-argument notifications, onShown and onHidden.
 */
package app.lib.module.photosearch.api.bounds;

public interface BoundsCallback {

    public void onShown();

    public void onHidden();

}
