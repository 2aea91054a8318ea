/*
 * Names the camera's two facings, BACK with value 0 and FRONT with 1; fromValue maps a number back
 * and gives null for any other number. DEFAULT picks BACK when ToolbarHelper.hasFacing reports it,
 * else FRONT if present, and falls back to BACK for a null context or a thrown exception.
 */
package com.welsato.common.camera.sdk.option;

import android.content.Context;

import support.camera.core.sdk.base.log.impl.CameraLogger;
import support.camera.core.sdk.base.option.CameraOption;
import support.hardware.camera.check.util.ToolbarHelper;

public enum Facing implements CameraOption {
    BACK(0),
    FRONT(1);
    public int value;

    Facing(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static Facing fromValue(int value) {
        Facing[] values = values();
        for (Facing facing : values) {
            if (facing.value() == value) {
                return facing;
            }
        }
        return null;
    }

    public static Facing DEFAULT(Context context) {
        if (context == null) {
            return BACK;
        }
        try {
            if (ToolbarHelper.hasFacing(BACK)) {
                return BACK;
            }
            return ToolbarHelper.hasFacing(FRONT) ? FRONT : BACK;
        } catch (Exception e) {
            CameraLogger.INSTANCE.error("Facing default e: " + e);
            return BACK;
        }
    }
}
