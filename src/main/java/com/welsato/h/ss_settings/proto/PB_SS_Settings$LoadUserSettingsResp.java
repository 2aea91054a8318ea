/*
 * Response to loading user settings, holding a kind-to-option map typed as Long to Integer rather
 * than the enums.
 */
package com.welsato.h.ss_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

/**
 * Look up with a Long key, such as 4L rather than int 4, which would box to Integer and miss; a
 * value of 11 maps through the option enum's findByValue to OptionPushWorkdayOnly.
 */
@RpcKeep
final public class PB_SS_Settings$LoadUserSettingsResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * key: UserSettingsKind
     * value: UserSettingsOption
     */
    @RpcFieldTag(id = 1)
    public Map<Long, Integer> settings;
}
