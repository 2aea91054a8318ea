/*
 * Reply with an int result and a long mobileID at RPC fields 1 and 2, and the shared
 * PB_Base$BaseResp at field 255.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Stu_Manage$SendManageInvitationResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public int result;
    /**
     * A long, unlike the String mobile sent in the invitation request; it reads 0 until set.
     */
    @RpcFieldTag(
            id = 2
    )
    public long mobileID;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Stu_Manage$SendManageInvitationResp() {
    }
}
