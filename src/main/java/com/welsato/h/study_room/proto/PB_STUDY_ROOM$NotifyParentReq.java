/*
 * Requests a parent notification, with an int type code at tag 1 as the only payload besides the
 * base request.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
final public class PB_STUDY_ROOM$NotifyParentReq implements Serializable {

    /**
     * The class defines no type values, and an unset type reads as 0.
     */
    public static final long serialVersionUID = 0L;
    /**
     * 类型
     */
    @RpcFieldTag(id = 1)
    public int type;

    /**
     * 基础请求
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
