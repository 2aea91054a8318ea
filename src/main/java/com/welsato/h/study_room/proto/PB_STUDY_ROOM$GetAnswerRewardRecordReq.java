/*
 * Request for one answer reward record, picked by teacher uid and record id, with the shared base
 * header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
获取答题奖励记录
 */
@RpcKeep
public final class PB_STUDY_ROOM$GetAnswerRewardRecordReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long teacherUid;
    /**
     * Both keys are longs; a zero in either is the Java default for an unset field.
     */
    @RpcFieldTag(id = 2)
    public long recordId;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
