/*
 * Describes one query input. It holds text in input, pinyin, a data-type string, and optional
 * audio and image parts, each a separate tag.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$QueryInfo implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Audio and image are nested messages that stay null unless set. Both take their field names
     * as JSON keys.
     */
    @RpcFieldTag(id = 4)
    public PB_QuerySdk$Audio audio;
    @RpcFieldTag(id = 3)
    @SerializedName("data_type")
    public String dataType;
    @RpcFieldTag(id = 5)
    public PB_QuerySdk$Image image;
    @RpcFieldTag(id = 1)
    public String input;
    @RpcFieldTag(id = 2)
    public String pinyin;

    public PB_QuerySdk$QueryInfo() {
    }
}
