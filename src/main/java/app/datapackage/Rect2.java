/*
 * Mutable rectangle of doubles: x, y, width and height, all starting at 0.0. They can be read and
 * written through public fields or through getters and setters. No checks are made, so negative
 * sizes are stored as given.
 */
package app.datapackage;

public final class Rect2 {
    public double x;
    public double y;
    public double width;
    public double height;

    public final double getHeight() {
        return this.height;
    }

    public final void setHeight(double height) {
        this.height = height;
    }


    public final double getX() {
        return this.x;
    }

    public final void setX(double x) {
        this.x = x;
    }


    public final double getWidth() {
        return this.width;
    }

    public final void setWidth(double width) {
        this.width = width;
    }


    public final double getY() {
        return this.y;
    }

    public final void setY(double y) {
        this.y = y;
    }

}
