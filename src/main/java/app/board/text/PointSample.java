/*
 * Plain mutable holder for one sampled point: position, width, an integer kind and a timestamp.
 * Only x and y have setters, and the no-argument constructor leaves every field at zero.
 */
package app.board.text;

public final class PointSample {
    public float x;
    public float y;
    public int kind;
    public float width;
    public long ts;


    public final void setX(float x) {
        this.x = x;
    }

    public final void setY(float y) {
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final float getWidth() {
        return width;
    }


    public final int getKind() {
        return kind;
    }


    public final long getTs() {
        return ts;
    }

    public PointSample(float x, float y, float width, int kind, long ts) {
        super();
        this.x = x;
        this.y = y;
        this.width = width;
        this.kind = kind;
        this.ts = ts;
    }

    public PointSample() {
    }

}
