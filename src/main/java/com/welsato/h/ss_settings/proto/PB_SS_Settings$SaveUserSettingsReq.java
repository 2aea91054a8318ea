/*
 * Request to save one user setting, given as a kind and an option in raw ints.
 */
package com.welsato.h.ss_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
final public class PB_SS_Settings$SaveUserSettingsReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * Both fields are ints, so an enum must go through getValue(), which throws for UNRECOGNIZED.
     */
    @RpcFieldTag(id = 1)
    public int kind;

    @RpcFieldTag(id = 2)
    public int option;
}
