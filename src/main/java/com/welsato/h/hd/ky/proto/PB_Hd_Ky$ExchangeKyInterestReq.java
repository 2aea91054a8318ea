/*
 * Request naming a task by an int type, with task details as a string map, plus a BaseReq at tag
 * 255.
 */
package com.welsato.h.hd.ky.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Hd_Ky$ExchangeKyInterestReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * This is a plain int, so any number passes here; KyInterestTask defines 0 and 1 as named task
     * values.
     */
    @RpcFieldTag(id = 1)
    public int taskType;

    @RpcFieldTag(id = 2)
    public Map<String, String> taskEntity;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;



    public PB_Hd_Ky$ExchangeKyInterestReq() {
    }
}
