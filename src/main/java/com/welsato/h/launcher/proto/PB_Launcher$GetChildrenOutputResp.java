/*
 * Response page holding both homework entries and content cells, paging fields, and two display
 * switches.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.ugc.proto.PB_Ugc$UgcCell;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Launcher$GetChildrenOutputResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Homework entries for the page, repeated field 1.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Launcher$ChildrenHomework> homework;
    /**
     * Content cells for the page, in their own repeated field 2.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Ugc$UgcCell> cells;
    /**
     * Numbered 3 here but 2 in the homework-only response, so the two page types cannot share
     * decoding by number.
     */
    @RpcFieldTag(id = 3)
    public boolean hasMore;
    /**
     * 新的分页游标
     */
    @RpcFieldTag(id = 4)
    public long newCursor;
    /**
     * 是否开启内容展示
     */
    @RpcFieldTag(id = 5)
    public boolean isContentDisplayOpen;
    /**
     * 是否开启团队
     */
    @RpcFieldTag(id = 6)
    public boolean isTeamOpen;
    /**
     * Shared base response, JSON key "BaseResp".
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
