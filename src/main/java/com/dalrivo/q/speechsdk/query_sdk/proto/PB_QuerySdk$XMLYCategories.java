/*
 * One category record under tags 1 to 3. No field has @SerializedName, so Gson's naming policy
 * sets the JSON keys, by default the field names themselves.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$XMLYCategories implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public long id;

    @RpcFieldTag(id = 2)
    public String name;
    @RpcFieldTag(id = 3)
    public String cover;
}
