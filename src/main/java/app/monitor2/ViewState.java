package app.monitor2;

/**
 * Mutable holder of a view's level, visibility and lock flag; a new instance starts at level 0,
 * not visible and unlocked, and fields can be set directly or through setters.
 */
public final class ViewState {
    public int level;
    public boolean visible;
    public boolean locked;

    public ViewState() {}

    public final int getLevel() {
        return this.level;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final boolean getLocked() {
        return this.locked;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }
}
