package shared.platform.camera.frame;

import shared.platform.camera.size.Size;

/**
 * Stand-in for the scan camera SDK's preview frame (served by no registry; the camera is a device):
 * the frame's bytes (NV21) and its size. The CameraView stand-in makes no frames.
 */
public final class CameraFrame {
    private final byte[] data;
    private final Size size;

    public CameraFrame(byte[] data, Size size) {
        this.data = data;
        this.size = size;
    }

    public byte[] getData() {
        return data;
    }

    public Size getSize() {
        return size;
    }
}
