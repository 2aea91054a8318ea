/*
 * Rewrites a list of pointer actions in place, one stroke at a time. Coordinates become parts per
 * 10000 of the board size, and each action's width becomes a pen pressure derived from writing
 * speed. A down resets the shared state: last raw position, sequence, pressure and lastAngle. Each
 * move measures its distance and its sequence gap from that state and turns the speed into a
 * pressure. The move change-limits that value against lastAngle, then blends the pressure with the
 * previous one. An up reuses the last pressure. The state lives in fields across calls, so a move
 * relies on an earlier down.
 */
package doodle.draw;

import java.util.Iterator;
import java.util.List;

import app.board.convert.WeakLoggerDelegate;
import app.board.AppHolder;
import app.board.message.ActionMessage;
import app.board.message.ActionType2;
import app.board.message.DownMessage;
import app.board.message.MoveMessage;
import app.board.message.PointerMessage;
import app.board.message.UpMessage;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

/**
 * 预处理书写actions：坐标归一化，并按书写速度计算笔压
 */
public final class ActionPreprocessor {

    //处理与维护Action
    public final void preprocessActions(@NotNull List<? extends ActionMessage> actions, int width, int height) {
        Iterator iterator = actions.iterator();

        while (iterator.hasNext()) {
            ActionMessage action = (ActionMessage) iterator.next();
            float posY;
            ActionType2 actionType = action.actionType;
            //Pointer
            if (actionType == ActionType2.SEND_ACTION_DOWN) {
                DownMessage down = action instanceof DownMessage ? (DownMessage) action : null;
                if (down == null) continue;

                // A down starts a new stroke. Pressure resets to the default 1.46 and lastAngle to
                // 5, so the first move is smoothed from these values and not from the previous
                // stroke.
                this.pressure = getDefaultScale();
                // The raw position and the sequence are stored before normalizing, because the
                // next move measures its distance and elapsed sequence against the unscaled
                // values.
                lastX = down.getPosX();
                lastY = down.getPosY();
                lastTimestamp = down.sequence;
                // Coordinates become parts per 10000 of the board size: with width 800, x = 200
                // becomes 2500. A zero width or height gives infinity or NaN.
                down.setPosX(down.getPosX() / (float) width * 10000.0F);
                down.setPosY(down.getPosY() / (float) height * 10000.0F);
                down.setWidth(pressure);
                lastAngle = 5;

            } else if (actionType == ActionType2.SEND_ACTION_MOVE) {
                MoveMessage move = action instanceof MoveMessage ? (MoveMessage) action : null;
                if (move == null) continue;

                float distance = this.distance(move.getPosX(), move.getPosY(), lastX, lastY);
                // Speed is raw-pixel distance per sequence step. Equal sequences make the divisor
                // zero, which gives infinity, or NaN when the distance is also zero.
                float speed = distance / (float) (move.sequence - lastTimestamp);
                // The allowed change comes from the distance, not the speed: 3 pixels allows 6,
                // and any distance from 5 pixels up allows 10.
                float maxChangeV = this.maxSpeedChange(distance);
                int realV = this.smoothAngle(speed, maxChangeV);
                float rawPressure = this.speedToPressure(realV);
                float result = this.smoothPressure(rawPressure);
                // The smoothed value becomes the stored pressure, so the next move and the
                // matching up both build on it.
                pressure = result;
                lastX = move.getPosX();
                lastY = move.getPosY();
                lastTimestamp = move.sequence;
                move.setPosX(move.getPosX() / (float) width * 10000.0F);
                move.setPosY(move.getPosY() / (float) height * 10000.0F);
                move.setWidth(result);
                lastAngle = realV;

                WeakLoggerDelegate.instance.log("doodle_MagicCalligraphy", "preprocessAction: pressure = " + move.getPressure()
                        + " maxChangeV " + maxChangeV
                        + " tsInterval  " + (move.sequence - lastTimestamp)
                        + " v = " + speed
                        + " realV = " + realV
                        + " realS = " + distance
                        + " result = " + result);

            } else if (actionType == ActionType2.SEND_ACTION_UP) {
                UpMessage up = action instanceof UpMessage ? (UpMessage) action : null;
                if (up == null) continue;

                // An up keeps the last move's pressure and leaves lastX, lastY and lastTimestamp
                // unchanged.
                up.setWidth(this.pressure);
                up.setPosX(up.getPosX() / (float) width * 10000.0F);
                posY = (float) height;
                up.setPosY(up.getPosY() / posY * 10000.0F);

            }

            // Board scaling runs for every action that reaches this point, including types no
            // branch above handled; actions skipped by continue are not scaled.
            PointerMessage pointer = action instanceof PointerMessage ? (PointerMessage) action : null;

            if (pointer != null) {
                posY = AppHolder.DoodleEnv.getInstance().getBoardScale();
                pointer.setWidth(pointer.getWidth() * posY);
            }
        }
    }

    public final float maxSpeedChange(float speed) {
        return RangesKt.coerceAtMost((float) 2 * speed, (float) 10);
    }

    public final float distance(float x1, float y1, float x2, float y2) {
        double distance = Math.sqrt(Math.pow((double) (x1 - x2), (double) 2.0F) + Math.pow((double) (y1 - y2), (double) 2.0F));
        return (float) distance;
    }

    //Angle
    public final int smoothAngle(float speed, float maxChangeV) {
        // Speed times 100, truncated, is limited in three ways. Negatives reuse lastAngle, and
        // anything above 180 drops to 180. The step away from lastAngle is capped at maxChangeV.
        // The result is then clamped to 5..179. Example: lastAngle 5, speed 0.5 and maxChangeV 6
        // give 50, which is capped to 11.
        int output = (int) (speed * 100);
        output = RangesKt.coerceAtMost(output < 0 ? this.lastAngle : output, 180);
        int changeLimit;
        // A lastAngle of -1 means no down has been seen yet, so the output is accepted without a
        // change limit.
        if (this.lastAngle == -1) {
            lastAngle = output;
        } else if (output > this.lastAngle && (float) (output - lastAngle) > maxChangeV) {
            changeLimit = (int) ((float) this.lastAngle + maxChangeV);
            output = changeLimit;
        } else if (output < lastAngle && (float) (lastAngle - output) > maxChangeV) {
            changeLimit = (int) ((float) lastAngle - maxChangeV);
            output = changeLimit;
        }

        if (output >= 180) {
            output = 179;
        } else if (output < 5) {
            output = 5;
        }

        return output;
    }

    /**
     * Weighted average with the previous pressure at weight 0.85: a current 1.79 after 1.46 gives
     * (1.79 + 1.241) / 1.85 ≈ 1.64. A stored pressure of zero or less, as before any down, lets
     * the current value through unchanged.
     */
    public final float smoothPressure(float curP) {
        return this.pressure > (float) 0
                ? (curP + this.pressure * 0.85F) / 1.85F
                : curP;
    }

    public final float getDefaultScale() {
        return 1.46F;
    }

    /**
     * Piecewise linear and falling: 3.0 at 0, 2.78 at 10, 2.34 at 30, 1.24 at 60, 0.91 at 90 and
     * about 0.80 at 179, and never below 0.8. For example, x = 45 gives 2.34 − 1.1 × 15 / 30 =
     * 1.79.
     */
    public final float speedToPressure(int x) {
        float pressureRange = (float) 0;
        //speed
        if (x < 10) {
            pressureRange = 3.0F - 0.22000001F * (float) x / (float) 10;
        } else if (10 <= x && 29 >= x) {
            pressureRange = 2.78F - 0.44000003F * (float) (x - 10) / (float) 20;
        } else if (30 <= x && 59 >= x) {
            pressureRange = 2.34F - 1.1F * (float) (x - 30) / (float) 30;
        } else if (60 <= x && 89 >= x) {
            pressureRange = 1.2399999F - 0.33F * (float) (x - 60) / (float) 30;
        } else if (90 <= x) {
            pressureRange = 0.90999985F - 0.11000001F * (float) (x - 90) / (float) 90;
        }

        return RangesKt.coerceAtLeast(pressureRange, (float) 0.8);
    }

    /**
     * Angle of the previous sample; -1 means none has been seen yet.
     */
    public int lastAngle = -1;
    public float lastX;
    public float lastY;
    /**
     * Last computed pressure, shared by a stroke's moves and its up; 0 until the first down.
     */
    public float pressure;
    public long lastTimestamp;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    static {
        new Companion((DefaultConstructorMarker) null);
    }
}
