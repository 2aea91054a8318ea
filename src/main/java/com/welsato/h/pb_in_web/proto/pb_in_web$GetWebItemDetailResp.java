/*
 * Returns a single web item and a single item link alongside the shared base header, with the same
 * fields and tags as GetItemContentResp.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_in_web.proto.Model_In_Web$WebItem;
import com.welsato.h.model_in_web.proto.Model_In_Web$WebItemLink;

import java.io.Serializable;

@RpcKeep
public final class pb_in_web$GetWebItemDetailResp implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * Both item and link are plain references with no link between them here, so either may be
     * null on its own.
     */
    @RpcFieldTag(id = 1)
    public Model_In_Web$WebItem item;
    @RpcFieldTag(id = 2)
    public Model_In_Web$WebItemLink link;
}
