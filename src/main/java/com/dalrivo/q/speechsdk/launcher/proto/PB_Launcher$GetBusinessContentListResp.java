/*
 * A public-field reply that holds one page of business content entries, the page, pageSize and
 * total counters, and the shared BaseResp block; it has no behavior of its own.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Launcher$GetBusinessContentListResp implements Serializable {
    /**
     * This is set explicitly to 0, so Java serialization compares this constant instead of a value
     * computed from the class layout.
     */
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * The field is marked REPEATED, but as an object field it stays null until something assigns
     * it, so readers must handle a missing list.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1, tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED)
    public List<PB_Launcher$BusinessContentListInfo> contentList;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    public long page;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
    public long pageSize;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
    public long total;

}
