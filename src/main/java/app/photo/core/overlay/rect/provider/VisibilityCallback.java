/*
 * Declares a pair of callbacks for showing and hiding.
 */
package app.photo.core.overlay.rect.provider;

public interface VisibilityCallback {

    public void onShow();

    public void onHide();
}
