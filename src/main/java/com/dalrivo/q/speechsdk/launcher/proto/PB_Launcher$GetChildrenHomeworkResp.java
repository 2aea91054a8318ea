/*
 * A reply to the children homework request, carrying BaseResp, a repeated list of homework items,
 * a hasMore flag and a newCursor value.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Launcher$GetChildrenHomeworkResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1, tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED)
    public List<PB_Launcher$ChildrenHomework> homework;

    /**
     * hasMore and newCursor are primitives, so if they are left unset they read false and 0, never
     * null.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    public boolean hasMore;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
    public long newCursor;

}
