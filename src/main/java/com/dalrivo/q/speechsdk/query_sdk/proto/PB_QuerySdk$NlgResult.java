/*
 * Carries one Nlg result as plain public fields with no behaviour of their own. The RpcFieldTag
 * ids, not the order of the fields, set each field's wire tag. SerializedName sets the Gson JSON
 * key.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$NlgResult implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * With no SerializedName, Gson uses the field name language as the JSON key. Tag 4 sits
     * between nlgParam (3) and ttsWorkflowArgs (5).
     */
    @RpcFieldTag(id = 4)
    public String language;
    @RpcFieldTag(id = 2)
    @SerializedName("nlg_content")
    public String nlgContent;
    @RpcFieldTag(id = 3)
    @SerializedName("nlg_param")
    public PB_QuerySdk$NlgParam nlgParam;
    @RpcFieldTag(id = 1)
    @SerializedName("nlg_type")
    public String nlgType;
    @RpcFieldTag(id = 5)
    @SerializedName("tts_workflow_args")
    public String ttsWorkflowArgs;

    public PB_QuerySdk$NlgResult() {
    }
}
