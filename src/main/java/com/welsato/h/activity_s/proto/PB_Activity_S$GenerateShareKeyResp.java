/*
 * Response to a share-key request. It echoes back a user input and template text, alongside an
 * integer result and the common response header at tag 255.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GenerateShareKeyResp implements Serializable {
    public static final long serialVersionUID = 0L;
    // 用户输入
    @RpcFieldTag(id = 1)
    public String userInput;
    // 模板文案
    @RpcFieldTag(id = 2)
    public String templateText;
    /**
     * The result is a plain int. findByValue on the result-code enum maps 0 to 6 to constants and
     * returns null for any other value.
     */
    @RpcFieldTag(id = 3)
    public int result;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
