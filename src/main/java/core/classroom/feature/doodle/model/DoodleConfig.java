package core.classroom.feature.doodle.model;

import android.graphics.Color;

import app.monitor2.ViewState;

import edu.drariza.board.ActionType;

import org.jetbrains.annotations.Nullable;

/**
 * The settings one doodle board draws and sends with: its size (the view's, set on every size
 * change), the render mode (drawn straight on the view while hardware mode is on, else through the
 * view's bitmaps), whether local drawing may be sent (editable and not locked by the view state),
 * and the send throttle the sender turns on while packets fail or pile up. Point coordinates are
 * normalized to ten-thousandths of the board size.
 */
public final class DoodleConfig {
    @Nullable
    private final ViewState viewState;
    private int width;
    private int height;
    private boolean hardwareMode = true;
    private boolean editable;
    private boolean locked;
    private boolean sendThrottled;

    public DoodleConfig(@Nullable ViewState viewState) {
        this.viewState = viewState;
        apply();
    }

    /**
     * Takes the lock of the view state the board was set up with.
     */
    public void apply() {
        locked = viewState != null && viewState.getLocked();
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCanvasWidth() {
        return width;
    }

    public int getCanvasHeight() {
        return height;
    }

    public int getBackgroundColor() {
        return Color.TRANSPARENT;
    }

    public void setHardwareMode(boolean hardwareMode) {
        this.hardwareMode = hardwareMode;
    }

    public boolean isDirectRender() {
        return hardwareMode;
    }

    public boolean useSystemDraw() {
        return !hardwareMode;
    }

    public boolean isBitmapMode() {
        return !hardwareMode;
    }

    public boolean isNormalized() {
        return true;
    }

    /**
     * The tool a board's local touches draw with: the board offers only the pen, so a stroke.
     */
    public ActionType getActionType(String doodleId) {
        return ActionType.ActionType_Stroke;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * True while local drawing may be sent (the view reads it under this name).
     */
    public boolean isSendLocked() {
        return editable && !locked;
    }

    public boolean isSendDisabled() {
        return !isSendLocked();
    }

    public void applySendThrottle(boolean throttled) {
        this.sendThrottled = throttled;
    }

    public boolean isSendThrottled() {
        return sendThrottled;
    }

    /**
     * Back to a board that is not set up: no size, not editable, not throttled.
     */
    public void reset() {
        width = 0;
        height = 0;
        editable = false;
        sendThrottled = false;
        apply();
    }
}
