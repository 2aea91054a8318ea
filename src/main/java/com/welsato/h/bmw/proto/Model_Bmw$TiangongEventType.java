package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * The kind of a Tiangong event; the web dialog reports a material's impression and click.
 */
@RpcKeep
public enum Model_Bmw$TiangongEventType {
    @SerializedName("0")
    TiangongEventType_Reserved(0),

    @SerializedName("1")
    TiangongEventType_MaterialImpression(1),

    @SerializedName("2")
    TiangongEventType_MaterialClick(2),
    UNRECOGNIZED(-1);

    public final int value;

    private Model_Bmw$TiangongEventType(int value) {
        this.value = value;
    }

    /**
     * Throws for UNRECOGNIZED instead of returning -1, so check for it before calling.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }
}
