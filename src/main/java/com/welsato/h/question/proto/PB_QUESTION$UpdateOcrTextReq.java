/*
 * Request carrying new OCR text for one question, with a long ts and BaseReq.
 */
package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QUESTION$UpdateOcrTextReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Spelled questionId, so its JSON key differs from the questionID used by the other requests
     * here.
     */
    @RpcFieldTag(id = 1)
    public long questionId;

    @RpcFieldTag(id = 2)
    public String ocrText;

    /**
     * ts is id 6; no field here has id 3, 4 or 5.
     */
    @RpcFieldTag(id = 6)
    public long ts;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
