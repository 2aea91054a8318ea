/*
 * Pairs the base response header, keyed "BaseResp", with a UGCUserSettings object from this same
 * package.
 */
package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Ugc$LoadUgcUserSettingsResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Stays null unless it is assigned, so check it before use.
     */
    @RpcFieldTag(id = 1)
    public PB_Ugc$UGCUserSettings settings;
}
