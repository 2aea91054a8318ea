/*
 * Response message returning one long count, calledNums, plus the base response header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$CallSuperviseTeacherResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * calledNums keeps Java's default 0 when absent, so a zero cannot be told apart from a missing
     * value.
     */
    @RpcFieldTag(
            id = 1
    )
    public long calledNums;

    public PB_STUDY_ROOM$CallSuperviseTeacherResp() {
    }

}
