/*
 * Holds the board rendering switches and laser pen settings as plain mutable fields with getters
 * and setters. Every initial value equals the fallback that BoardRenderConfigParser uses for the
 * matching key, so a new instance, an empty setting and a JSON object with none of the keys all
 * give the same result.
 */
package app.classroom.settings;

public final class BoardRenderConfig {
    /**
     * Starts false, the same as the black_board_bitmap_render fallback.
     */
    public boolean blackBoardBitmapRender;

    /**
     * Starts at 0 by Java's int default, matching the board_stroke_plan fallback.
     */
    public int boardStrokePlan;

    public boolean bitmapRender = true;
    public boolean laserCursorEnabled = true;
    public double laserPenWidth = 8.0d;
    public double laserPenShowTimeDuration = 400.0d;

    public final boolean getBitmapRender() {
        return this.bitmapRender;
    }

    public final boolean getBlackBoardBitmapRender() {
        return this.blackBoardBitmapRender;
    }

    public final void setLaserCursorEnabled(boolean enabled) {
        this.laserCursorEnabled = enabled;
    }

    public final boolean getLaserCursorEnabled() {
        return this.laserCursorEnabled;
    }

    public final double getLaserPenShowTimeDuration() {
        return this.laserPenShowTimeDuration;
    }

    public final double getLaserPenWidth() {
        return this.laserPenWidth;
    }

    public final void setBitmapRender(boolean bitmapRender) {
        this.bitmapRender = bitmapRender;
    }

    public final void setBlackBoardBitmapRender(boolean blackBoardBitmapRender) {
        this.blackBoardBitmapRender = blackBoardBitmapRender;
    }

    public final int getBoardStrokePlan() {
        return this.boardStrokePlan;
    }

    public final void setLaserPenShowTimeDuration(double duration) {
        this.laserPenShowTimeDuration = duration;
    }

    public final void setLaserPenWidth(double width) {
        this.laserPenWidth = width;
    }

    public final void setBoardStrokePlan(int plan) {
        this.boardStrokePlan = plan;
    }
}
