package lib.clickread.sdk.reader.guide;

/**
 * Stand-in for a step of the reader's help guide of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). It keeps its text, colour and gravity.
 */
public class GuideStep {
    private int backgroundColor;
    private CharSequence text;
    private int gravity;

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }
}
