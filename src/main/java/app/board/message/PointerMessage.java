/*
 * Pointer message used by the down, move and up messages, carrying position, pressure, tool label
 * and stroke width. The constructor captures the application context from AppHolder, and setWidth
 * later needs that context to derive scaledWidth. Both width and scaledWidth stay zero until
 * setWidth is called.
 */
package app.board.message;

import android.content.Context;

import app.board.AppHolder;
import app.board.convert.DensityUtils;

public class PointerMessage extends ActionMessage {

    public Context context;
    public float posX;
    public float posY;
    public float pressure;
    public String label;
    public float width;
    public float scaledWidth;

    public PointerMessage(ActionType2 priAction, long time, String toolId, String sessionId,
                          String boardId, long seq, float positionX, float positionY, float force) {
        super(priAction, time, sessionId, boardId, seq);
        this.context = AppHolder.getInstance().getContext();
        this.label = toolId;
        this.posX = positionX;
        this.posY = positionY;
        this.pressure = force;
    }


    public String getLabel() {
        return this.label;
    }

    public void setPosY(float f) {
        this.posY = f;
    }

    public float getPressure() {
        return pressure;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }


    public float getScaledWidth() {
        return scaledWidth;
    }

    public void setPosX(float f) {
        this.posX = f;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        // scaledWidth is a fifth of width passed through DensityUtils.dpToPx, so width 10 yields
        // dpToPx(context, 2.0f); it is derived only here, so assigning width directly leaves it
        // stale.
        this.scaledWidth = DensityUtils.dpToPx(context, 0.2f * width);
        this.width = width;
    }

}
