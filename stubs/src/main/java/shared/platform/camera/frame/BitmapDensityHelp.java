package shared.platform.camera.frame;

/**
 * Stand-in for the scan camera SDK's preview-frame listener (shrunk name BitmapDensityHelp kept as
 * its callers import it; served by no registry): what CameraView.start hands each preview frame to.
 */
public interface BitmapDensityHelp {
    void onPreviewFrame(CameraFrame frame);
}
