/*
 * A request with the same six fields and the same tag ids as the children homework request:
 * BaseReq, cursor, limit, device user id, query start and end times, and an int user type.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetChildrenOutputReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    public long cursor;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    public long limit;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
    public long deviceUserId;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
    public long queryStartTime;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
    public long queryEndTime;

    /**
     * Tag id 6 matches the user type field in the homework and assignment requests, so keep it
     * unchanged if the field is renamed.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
    public int launcherUserType;

}
