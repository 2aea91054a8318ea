/*
 * Request that names one item by practiceId and itemId and carries its PB_Ehs_Learning$AnswerInfo
 * and point node, plus the shared PB_Base$BaseReq header.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$CorrectAIPracticeChapterItemReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Gson writes this field under the JSON key BaseReq, and its RPC tag 255 sits apart from the
     * payload tags 1 to 4.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 3)
    public PB_Ehs_Learning$AnswerInfo answerInfo;
    @RpcFieldTag(id = 2)
    public long itemId;
    @RpcFieldTag(id = 4)
    public PB_Ehs_Learning$PointNode point;
    @RpcFieldTag(id = 1)
    public long practiceId;
}
