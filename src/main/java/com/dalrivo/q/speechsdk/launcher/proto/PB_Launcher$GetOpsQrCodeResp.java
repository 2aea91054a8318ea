/*
 * A reply carrying the BaseResp block, a codeImageUrl string and a tts string.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetOpsQrCodeResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Both strings are null until assigned, and nothing in this class checks them as URLs or text.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    public String codeImageUrl;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    public String tts;

}
