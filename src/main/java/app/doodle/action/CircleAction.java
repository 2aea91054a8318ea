/*
 * Circle action with an integer center and radius plus stroke width and color, set through setters
 * after the no-argument constructor fixes the circle type.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;

public class CircleAction extends BaseAction {
    public int centerX;
    public int centerY;
    public float width;
    public String color;
    public int radius;

    public void setWidth(float width) {
        this.width = width;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * All three values must be strictly positive, so a center on either axis counts as invalid:
     * center (0, 40) with radius 10 fails, while center (5, 40) with radius 10 passes.
     */
    public boolean isValid() {
        return this.centerX > 0 && this.centerY > 0 && this.radius > 0;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public String getColor() {
        return color;
    }

    public int getRadius() {
        return radius;
    }

    public float getWidth() {
        return width;
    }

    public CircleAction() {
        super(ActionType.ActionType_Circle);
    }
}
