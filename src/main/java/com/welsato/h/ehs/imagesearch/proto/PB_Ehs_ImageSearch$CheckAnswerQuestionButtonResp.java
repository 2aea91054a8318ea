package com.welsato.h.ehs.imagesearch.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * show says whether the upload-answer button (and its dialog) appears. No caller shows the wire tag
 * of show, so it is numbered 1; BaseResp takes 255 like the other responses.
 */
@RpcKeep
public final class PB_Ehs_ImageSearch$CheckAnswerQuestionButtonResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public boolean show;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
