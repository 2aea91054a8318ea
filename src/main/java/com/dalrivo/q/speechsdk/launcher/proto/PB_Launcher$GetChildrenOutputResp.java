/*
 * A reply carrying two repeated lists, homework items and PB_Ugc$UgcCell entries, along with
 * BaseResp, hasMore, newCursor and two boolean switches for content display and team.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.ugc.proto.PB_Ugc$UgcCell;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Launcher$GetChildrenOutputResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1, tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED)
    public List<PB_Launcher$ChildrenHomework> homework;

    /**
     * cells takes id 2, so hasMore and newCursor sit at ids 3 and 4 here, one higher than in the
     * homework reply; the ids cannot be swapped between the two classes.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 2, tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED)
    public List<PB_Ugc$UgcCell> cells;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
    public boolean hasMore;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
    public long newCursor;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
    public boolean isContentDisplayOpen;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
    public boolean isTeamOpen;

}
