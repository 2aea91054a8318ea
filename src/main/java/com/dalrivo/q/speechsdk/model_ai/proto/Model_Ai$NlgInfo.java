/*
 * Carries one text string and one type string. Gson reads them from the capitalised JSON keys
 * "Text" and "Type", and they take tags 1 and 2; Payload.extraNlg maps Long keys to these.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai$NlgInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @SerializedName("Text")
    public String text;

    @RpcFieldTag(id = 2)
    @SerializedName("Type")
    public String type;
}
