package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A box as its corner points (geometry.BoxConverter reads them in order). No caller shows the
 * wire tag; it is numbered 1.
 */
@RpcKeep
public final class PB_QuerySdk$IBox implements Serializable {
    public static final long serialVersionUID = 0L;

    @SerializedName("points")
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_QuerySdk$IPoint> points;
}
