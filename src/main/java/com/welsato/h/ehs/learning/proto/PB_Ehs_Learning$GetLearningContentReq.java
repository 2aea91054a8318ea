/*
 * Request that selects learning content by int grade, term, edition and subject plus a
 * PB_Ehs_Learning$PointNode, together with the base header.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$GetLearningContentReq implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    /**
     * A plain int. PB_Ehs_Learning$Edition.findByValue turns known numbers such as 4 into
     * constants and returns null for others, such as 2.
     */
    @RpcFieldTag(id = 3)
    public int edition;
    @RpcFieldTag(id = 1)
    public int grade;
    @RpcFieldTag(id = 5)
    public PB_Ehs_Learning$PointNode node;
    @RpcFieldTag(id = 4)
    public int subject;
    @RpcFieldTag(id = 2)
    public int term;
}
