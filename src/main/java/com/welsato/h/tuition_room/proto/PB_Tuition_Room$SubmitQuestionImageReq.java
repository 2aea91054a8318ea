package com.welsato.h.tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Hands the question images of a tuition room in (TuitionRoomApi.submitQuestionImage): the TOS keys
 * of the uploaded images; isAppend adds them to those handed in before instead of replacing them.
 * Its callers show no field ids: the fields are numbered in declaration order.
 */
@RpcKeep
public final class PB_Tuition_Room$SubmitQuestionImageReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 1
    )
    public long roomId;

    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> tosKeys;

    @RpcFieldTag(
            id = 3
    )
    public boolean isAppend;
}
