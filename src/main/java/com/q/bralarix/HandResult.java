/*
 * Mutable result record for one detection call: an error code, x and y coordinates, a photograph
 * flag and a duration, with accessors and a compact text form.
 */
package com.q.bralarix;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

/**
 * Keep stops code shrinking from removing or renaming the class, whose instances the native
 * methods in Hand return.
 */
@Keep
public final class HandResult {
    public int error_code;


    public int hand_x;
    public int hand_y;
    public boolean photograph = false;


    /**
     * No constructor sets this; it stays 0 until setDuration is called.
     */
    public long duration = 0;

    /**
     * Sets photograph to false by delegating to the four-argument constructor.
     */
    @Keep
    public HandResult(int error_code, int hand_x, int hand_y) {
        this(error_code, hand_x, hand_y, false);
    }

    public HandResult(int errorCode,  int hand_x, int hand_y, boolean photograph) {
        this.error_code = errorCode;
        this.hand_x = hand_x;
        this.hand_y = hand_y;
        this.photograph = photograph;
    }

    public final int getError_code() {
        return this.error_code;
    }

    public final void setError_code(int errorCode) {
        this.error_code = errorCode;
    }


    public final int getHand_x() {
        return this.hand_x;
    }

    public final void setHand_x(int handX) {
        this.hand_x = handX;
    }

    public final int getHand_y() {
        return this.hand_y;
    }

    public final void setHand_y(int handY) {
        this.hand_y = handY;
    }

    public final boolean getPhotograph() {
        return this.photograph;
    }

    public final void setPhotograph(boolean photograph) {
        this.photograph = photograph;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    @NotNull
    public String toString() {
        // Prints every field except duration.
        return "{error_code:"+error_code+",hand_x:"+hand_x+",hand_y:"+hand_y+",photograph:"+photograph+"}";
    }
}
