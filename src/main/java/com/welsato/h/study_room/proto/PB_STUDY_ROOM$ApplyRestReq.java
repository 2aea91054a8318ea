/*
 * Request message holding only the base request header and one study room id.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ApplyRestReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * The id is a primitive long, so a request built without setting it carries 0 rather than
     * null.
     */
    @RpcFieldTag(
            id = 1
    )
    public long studyRoomId;

    public PB_STUDY_ROOM$ApplyRestReq() {
    }

}
