/*
 * Profile and score data for one PK participant: an id, a name, an icon, an int score and a long
 * study duration for today.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$PKUserInfo implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Tags are userId 1, userName 2, icon 3, todayStudyDuration 4, score 5.
     */
    @RpcFieldTag(
        id = 3
    )
    public String icon;
    @RpcFieldTag(
        id = 5
    )
    public int score;
    @RpcFieldTag(
        id = 4
    )
    public long todayStudyDuration;
    @RpcFieldTag(
        id = 1
    )
    public long userId;
    @RpcFieldTag(
        id = 2
    )
    public String userName;

}
