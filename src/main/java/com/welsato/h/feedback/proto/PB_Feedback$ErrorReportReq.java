/*
 * Request message for an error report about an item. It holds plain public fields, each tagged
 * with an RPC field id from 1 to 10, plus the base request.
 */
package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Feedback$ErrorReportReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Only baseReq has a SerializedName, so Gson writes it as BaseReq while the other fields keep
     * their Java names. Its RPC field id 255 sits apart from ids 1 to 10.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 10)
    public String extra;
    @RpcFieldTag(id = 9)
    public String feedbackComment;
    @RpcFieldTag(id = 2)
    public long itemId;
    @RpcFieldTag(id = 3)
    public long itemId2;
    @RpcFieldTag(id = 4)
    public long itemId3;
    @RpcFieldTag(id = 5)
    public long itemId4;
    @RpcFieldTag(id = 6)
    public String itemStrId;
    @RpcFieldTag(id = 7)
    public String itemStrId2;
    @RpcFieldTag(id = 1)
    public int itemType;
    @RpcFieldTag(id = 8, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> options;
}
