/*
 * Request payload for generating a share key. It carries the activity id, the user's own text and
 * a template text, plus the common request header at tag 255, which Gson writes under the JSON key
 * BaseReq.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GenerateShareKeyReq implements Serializable {
    public static final long serialVersionUID = 0L;
    // 活动ID
    @RpcFieldTag(id = 1)
    public long activityId;
    // 用户输入
    @RpcFieldTag(id = 2)
    public String userInput;
    // 模板文案
    @RpcFieldTag(id = 3)
    public String templateText;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
