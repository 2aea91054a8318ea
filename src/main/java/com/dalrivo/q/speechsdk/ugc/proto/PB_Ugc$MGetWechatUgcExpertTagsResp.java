package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_ugc_user.proto.Model_Ugc_User$UgcUserTag;

import java.io.Serializable;
import java.util.List;

/**
 * tags is null when the payload omits it. The header field at id 255 is serialized under the key
 * "BaseResp".
 */
@RpcKeep
public final class PB_Ugc$MGetWechatUgcExpertTagsResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ugc_User$UgcUserTag> tags;
}
