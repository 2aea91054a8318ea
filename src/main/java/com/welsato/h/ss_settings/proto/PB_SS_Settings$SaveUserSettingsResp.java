/*
 * Reply to saving a user setting; it holds only the shared base response and does not echo the
 * saved value back.
 */
package com.welsato.h.ss_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
final public class PB_SS_Settings$SaveUserSettingsResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

}
