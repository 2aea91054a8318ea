/*
 * Lists the white-balance modes with integer codes 0 to 4, AUTO being the default; fromValue finds
 * a mode by linear scan and returns null for any other code.
 */
package com.welsato.common.camera.sdk.option;

import support.camera.core.sdk.base.option.CameraOption;

public enum WhiteBalance implements CameraOption {
    AUTO(0),
    INCANDESCENT(1),
    FLUORESCENT(2),
    DAYLIGHT(3),
    CLOUDY(4);
    
    public static final WhiteBalance DEFAULT = AUTO;
    public int value;

    WhiteBalance(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return this.value;
    }

    public static WhiteBalance fromValue(int value) {
        WhiteBalance[] values = values();
        for (WhiteBalance whiteBalance : values) {
            if (whiteBalance.value() == value) {
                return whiteBalance;
            }
        }
        return null;
    }
}
