/*
 * Response message that pairs a student info payload under tag 1 with the shared base response
 * under tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudentInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetStudentInfoResp implements Serializable {
    /**
     * Fixed at 0, so the Java serialization id does not change when fields are added or removed.
     */
    public static final long serialVersionUID = 0L;
    /**
     * This is an object reference, so it stays null unless deserialization fills it; check it
     * before use.
     */
    @RpcFieldTag(id = 1)
    public Model_Study_Room$StudentInfo info;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
