/*
 * Request that lists resources, holding a custom-variables string, a repeated list of resource
 * metadata keys, a region string and the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_In$ListResourceReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 自定义变量
     */
    @RpcFieldTag(
            id = 1
    )
    public String customVars;
    /**
     * 资源元数据key列表
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> resourceMetaKeys;
    /**
     * 地区
     */
    @RpcFieldTag(
            id = 3
    )
    public String region;
    /**
     * resourceMetaKeys is the only repeated field, so one call can send several keys; customVars
     * is a single String whose format this class leaves open.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$ListResourceReq() {
    }

}
