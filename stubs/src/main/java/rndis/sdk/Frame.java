package rndis.sdk;

/**
 * Stands in for the RNDIS USB camera SDK's image frame (rndis.sdk.Frame; the camera is a device, no
 * registry serves the SDK): the image of a finger-detect message, by the names its reader
 * (app.camera.rndis.RndisController.toFdImage) calls: getId/getLength are its width/height,
 * getState its pixel layout (1 or 2), getFlags its format.
 */
public class Frame {
    private final int width;
    private final int height;
    private final byte[] data;

    public Frame(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public int getId() {
        return width;
    }

    public int getLength() {
        return height;
    }

    public int getState() {
        return 1;
    }

    public int getFlags() {
        return 0;
    }

    public byte[] getData() {
        return data;
    }
}
