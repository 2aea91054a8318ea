/*
 * Request message describing one action on an item: the item's long ID and int type, plus the ints
 * actionType and subAction. Only actionType and baseReq carry a SerializedName, so Gson writes
 * them as ActionType and BaseReq.
 */
package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Feedback$ItemActionReq implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("ActionType")
    @RpcFieldTag(id = 3)
    public int actionType;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public long itemID;
    @RpcFieldTag(id = 4)
    public int itemType;
    @RpcFieldTag(id = 2)
    public int subAction;
}
