package lib.clickread.sdk.reader.guide;

/**
 * Stand-in for the reader's help guide overlay of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). It walks through the steps of its controller; no overlay is drawn.
 */
public class GuideBase {
    protected GuideController controller;
    protected GuideBuilder current;

    public void setController(GuideController controller) {
        this.controller = controller;
        current = controller == null ? null : controller.first();
    }

    public GuideBuilder getCurrent() {
        return current;
    }

    /** Moves to the next step; past the last one the guide is closed. */
    public void next() {
        current = controller == null ? null : controller.after(current);
    }

    public void dismiss() {
        current = null;
    }
}
