/*
 * Asks for a teacher's balance, keyed by a long teacherId at tag 1, with the base request at tag
 * 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
final public class PB_STUDY_ROOM$QueryBalanceReq implements Serializable {

    public static final long serialVersionUID = 0L;
    /**
     * 老师id
     */
    @RpcFieldTag(id = 1)
    public long teacherId;

    /**
     * 基础请求
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
