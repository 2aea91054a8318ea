/*
 * Response pairing a base response at tag 255 with the play-history payload at tag 1; the payload
 * has no SerializedName, so Gson uses the field name data as its JSON key.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep

public final class PB_QuerySdk$XMLYUserAlbumPlayHistoryResp  implements Serializable {
    public static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public PB_QuerySdk$XMLYUserAlbumPlayHistory data;
}
