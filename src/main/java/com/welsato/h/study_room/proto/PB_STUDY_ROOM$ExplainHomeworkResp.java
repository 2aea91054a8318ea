/*
 * Response message returning a token string and a Model_Tuition_Room$TuitionRoom object with the
 * base response header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TuitionRoom;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ExplainHomeworkResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(
            id = 1
    )
    public String token;

    /**
     * room is a nested message at id 2 and stays null when not set, as does token at id 1, so
     * check both before use.
     */
    @RpcFieldTag(
            id = 2
    )
    public Model_Tuition_Room$TuitionRoom room;

    public PB_STUDY_ROOM$ExplainHomeworkResp() {
    }

}
