/*
 * Empty callback type accepted by PreviewController.setListener; it declares no methods.
 */
package app.camera.preview;

public interface PreviewListener {}
