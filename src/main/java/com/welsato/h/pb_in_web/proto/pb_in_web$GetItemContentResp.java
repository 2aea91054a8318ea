/*
 * Returns the shared base header, one web item and one item link, with the same field types and
 * tags as GetWebItemDetailResp.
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
public final class pb_in_web$GetItemContentResp implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * The item and the link are independent references, and either one stays null when the sender
     * leaves it out.
     */
    @RpcFieldTag(id = 1)
    public Model_In_Web$WebItem item;
    @RpcFieldTag(id = 2)
    public Model_In_Web$WebItemLink link;
}
