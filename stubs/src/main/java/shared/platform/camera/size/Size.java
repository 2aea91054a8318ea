package shared.platform.camera.size;

/**
 * Stand-in for the scan camera SDK's preview size (shared.platform.camera.size.Size; the camera SDK
 * is served by no registry): a width and a height.
 */
public final class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
