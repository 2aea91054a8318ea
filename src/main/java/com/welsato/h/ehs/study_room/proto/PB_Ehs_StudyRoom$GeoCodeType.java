/*
 * Maps the geocode setting between enum constants and the int carried in
 * FusedLocateReq.geoCodeType. getValue turns a constant into its number and findByValue turns a
 * number back. Gson reads the JSON strings "0" and "1" as NO and DEFAULT_ACCURACY.
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Ehs_StudyRoom$GeoCodeType {
    @SerializedName("0")
    NO(0),
    @SerializedName("1")
    DEFAULT_ACCURACY(1),
    /**
     * Has no number of its own: getValue throws for it, and findByValue never returns it.
     */
    UNRECOGNIZED(-1);

    public static final int NO_VALUE = 0;
    public static final int DEFAULT_ACCURACY_VALUE = 1;
    public final int value;

    PB_Ehs_StudyRoom$GeoCodeType(int value) {
        this.value = value;
    }

    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    /**
     * Unknown numbers such as -1 or 2 yield null rather than UNRECOGNIZED, so callers must
     * null-check the result.
     */
    public static PB_Ehs_StudyRoom$GeoCodeType findByValue(int value) {
        switch(value) {
            case 0:
                return NO;
            case 1:
                return DEFAULT_ACCURACY;
            default:
                return null;
        }
    }
}
