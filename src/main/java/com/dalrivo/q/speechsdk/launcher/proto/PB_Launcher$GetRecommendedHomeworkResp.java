/*
 * A reply holding the BaseResp block and a repeated list of PB_Launcher$ChildrenHomework items,
 * the same element type used by the children homework and output replies.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Launcher$GetRecommendedHomeworkResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Unlike those two replies, this class has no hasMore or cursor field, and the list stays null
     * until assigned.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1, tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED)
    public List<PB_Launcher$ChildrenHomework> homework;

}
