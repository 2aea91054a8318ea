/*
 * Response with two strings, a QR code image URL and the text to speak aloud, plus the shared base
 * response at 255.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetOpsQrCodeResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 二维码图片
     */
    @RpcFieldTag(id = 1)
    public String codeImageUrl;
    /**
     * 口播文字
     */
    @RpcFieldTag(id = 2)
    public String tts;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
