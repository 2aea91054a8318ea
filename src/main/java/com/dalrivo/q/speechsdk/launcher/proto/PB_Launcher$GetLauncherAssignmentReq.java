/*
 * A request that names a user id, a day value and an int user type alongside BaseReq.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetLauncherAssignmentReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    public long userId;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    public long day;

    /**
     * Tag ids 3 to 5 are unused in this class, and the user type keeps id 6, the same id it has in
     * the homework and output requests.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
    public int launcherUserType;

}
