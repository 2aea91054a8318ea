/*
 * Response to an image-signing request: the shared base response plus a string-to-string map. The
 * RPC layer locates each field by its tag id, and Gson by its JSON key.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_STUDY_ROOM$SignImageWithOptionResp implements Serializable {

    /**
     * Java serialization checks this fixed value, so changing it stops older serialized instances
     * from being read back.
     */
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseResp"
    )
    public PB_Base$BaseResp baseResp;
    /**
     * There is no SerializedName, so Gson uses urls as the key. The map stays null, not empty,
     * until a decoder assigns it.
     */
    @RpcFieldTag(
            id = 1
    )
    public Map<String, String> urls;
}
