/*
 * One page of homework entries, with hasMore and newCursor telling the caller whether and where to
 * continue.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Launcher$GetChildrenHomeworkResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Field 1 is marked REPEATED, so the page's entries travel as a list.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Launcher$ChildrenHomework> homework;
    /**
     * When true, send newCursor as the next request's cursor; when false, this page is the last.
     */
    @RpcFieldTag(id = 2)
    public boolean hasMore;
    /**
     * 新的分页游标
     */
    @RpcFieldTag(id = 3)
    public long newCursor;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
