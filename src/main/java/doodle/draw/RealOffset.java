package doodle.draw;

/**
 * A board offset in view pixels, as DynamicLayoutFactory computes it from the layout's
 * ten-thousandths: the first value is the horizontal offset, the second the vertical one.
 */
public final class RealOffset {
    private final float height;
    private final float width;

    public RealOffset(float height, float width) {
        this.height = height;
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }
}
