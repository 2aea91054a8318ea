package com.welsato.h.ehs.imagesearch.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Asks whether a solved question shows the upload-answer button. No caller shows the wire tag, so
 * the field is numbered 1.
 */
@RpcKeep
public final class PB_Ehs_ImageSearch$CheckAnswerQuestionButtonReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long questionId;
}
