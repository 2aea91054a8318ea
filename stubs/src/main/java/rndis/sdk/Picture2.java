package rndis.sdk;

import android.graphics.Point;

/**
 * Stands in for the RNDIS USB camera SDK's message (rndis.sdk.Picture2; the camera is a device, no
 * registry serves the SDK): what JNIRndis.getDataCallBack builds from a native callback (command,
 * fingertip x/y, image bytes and size) and hands to its listeners. No device is attached here, so
 * nothing builds one at run time.
 */
public class Picture2 {
    private final int type;
    private final Point fdPoint;
    private final Frame fdImage;

    public Picture2(int cmd, int x, int y, byte[] data, int w, int h) {
        this.type = cmd;
        this.fdPoint = new Point(x, y);
        this.fdImage = new Frame(w, h, data);
    }

    public int getType() {
        return type;
    }

    public Point getFdPoint() {
        return fdPoint;
    }

    public Frame getFdImage() {
        return fdImage;
    }
}
