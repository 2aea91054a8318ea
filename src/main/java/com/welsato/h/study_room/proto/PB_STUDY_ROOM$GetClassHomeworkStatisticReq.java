/*
 * Request for one day's homework statistics of a class, given by class id and org id, with the day
 * passed as dateSec.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
获取某天的班级统计
 */
@RpcKeep
public final class PB_STUDY_ROOM$GetClassHomeworkStatisticReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long classId;
    @RpcFieldTag(id = 2)
    public long orgId;
    /**
     * The suffix says seconds, while the service statistics request uses dateMsec, so check the
     * unit when building one request from the other.
     */
    @RpcFieldTag(id = 3)
    public long dateSec;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
