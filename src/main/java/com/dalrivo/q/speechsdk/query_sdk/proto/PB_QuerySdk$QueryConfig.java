/*
 * Pairs an Asr config with a tts config.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$QueryConfig implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    @SerializedName("asr_config")
    public PB_QuerySdk$AsrConfig asrConfig;
    /**
     * Typed as NlgParam, the same type NlgResult carries under nlg_param.
     */
    @RpcFieldTag(id = 2)
    @SerializedName("tts_config")
    public PB_QuerySdk$NlgParam ttsConfig;

    public PB_QuerySdk$QueryConfig() {
    }
}
