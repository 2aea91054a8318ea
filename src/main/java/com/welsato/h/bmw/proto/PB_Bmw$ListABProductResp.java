/*
 * Response message returning a list of Model_Bmw$ABProduct at tag 1 alongside the shared base
 * response at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ListABProductResp implements Serializable {

    /**
     * SerializedName gives Gson the capitalised JSON key BaseResp; fields without it keep their
     * Java name as the key.
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(tag = RpcFieldTag.Label.REPEATED, id = 1)
    public List<Model_Bmw$ABProduct> productList;
    public static final long serialVersionUID = 0L;
}
