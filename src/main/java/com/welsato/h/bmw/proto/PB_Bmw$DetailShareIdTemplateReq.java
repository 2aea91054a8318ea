/*
 * Asks for share-id template details, passing one search option object on tag 1 instead of an id
 * list, with the base request on tag 255 keyed "BaseReq".
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$DetailShareIdTemplateReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public Model_Bmw$ShareIdTemplateDetailSearchOption searchOpt;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
