package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * studyTime is a long here, while ExitTorneLorShareInfoResp.studyTime is an int. Copying that
 * value in needs no cast, but copying it the other way narrows.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$GetTorneLorSharePosterReq implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 课程id
     */
    @RpcFieldTag(
            id = 1
    )
    public long lectureId;
    /**
     * 自习室时长
     */
    @RpcFieldTag(
            id = 2
    )
    public long studyTime;
    /**
     * 海报类型
     */
    @RpcFieldTag(
            id = 3
    )
    public int posterType;
    /**
     * 通用参数
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

}
