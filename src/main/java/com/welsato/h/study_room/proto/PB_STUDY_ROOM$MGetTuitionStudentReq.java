/*
 * Asks for tuition students by a repeated list of user ids, with a needDetail flag and the base
 * request.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
final public class PB_STUDY_ROOM$MGetTuitionStudentReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> userIds;

    /**
     * This is a primitive boolean, so leaving it unset sends false.
     */
    @RpcFieldTag(id = 2)
    public boolean needDetail;

    /**
     * 基础请求
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
