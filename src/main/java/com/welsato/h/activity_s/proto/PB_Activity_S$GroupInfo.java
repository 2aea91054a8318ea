/*
 * Describes a group inside GroupDetailResp: the activity id, an owner and a list of participators
 * as PKUserInfo, a share key string, the caller's uid and an int score; unlike the Req and Resp
 * classes, it has no base header.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_S$GroupInfo implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long activityId;
    @RpcFieldTag(id = 2)
    public PB_Activity_S$PKUserInfo groupOwner;
    /**
     * A REPEATED list of PKUserInfo, null on a fresh instance.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Activity_S$PKUserInfo> participators;
    @RpcFieldTag(id = 4)
    public String groupShareKey;
    @RpcFieldTag(id = 5)
    public long myselfUid;
    @RpcFieldTag(id = 6)
    public int score;
}
