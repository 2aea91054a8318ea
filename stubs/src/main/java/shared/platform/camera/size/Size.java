package shared.platform.camera.size;

/**
 * Stand-in for the scan camera SDK's preview size (shared.platform.camera.size.Size; the camera SDK
 * is served by no registry): a width and a height. Callers name the getters in two forms
 * (getWidth/getHeight, and the shrunk c/b): both are here.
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

    public int c() {
        return width;
    }

    public int b() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
