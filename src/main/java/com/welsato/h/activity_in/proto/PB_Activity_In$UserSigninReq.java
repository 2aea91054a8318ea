/*
 * Request for a user sign-in in an activity, holding the activity code, a date string and the
 * BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$UserSigninReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 1
    )
    public int activityCode;
    /**
     * The date is a String whose format this class does not fix, and it reads as null if unset.
     */
    @RpcFieldTag(
            id = 2
    )
    public String date;

    public PB_Activity_In$UserSigninReq() {
    }

}
