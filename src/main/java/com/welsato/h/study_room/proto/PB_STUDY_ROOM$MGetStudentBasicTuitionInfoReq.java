/*
 * Pages through students' basic tuition info, using offset and limit together with an int
 * serviceStudentScene code and the base request.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
final public class PB_STUDY_ROOM$MGetStudentBasicTuitionInfoReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Offset and limit are primitive longs, so an unset value reads as 0 rather than null.
     */
    @RpcFieldTag(id = 1)
    public long offset;

    @RpcFieldTag(id = 2)
    public long limit;

    /**
     * The class defines no scene values, and an unset scene is 0.
     */
    @RpcFieldTag(id = 3)
    public int serviceStudentScene;

    /**
     * 基础请求
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
