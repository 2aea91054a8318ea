/*
 * Request for a track's play details. It has the shared auth_key, product_info, client_info and
 * BaseReq, the auth credentials at tag 4, then album and track ids, a quality level and a paid
 * flag.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$XMLYTrackPlayInfoReq implements Serializable {
    public static final long serialVersionUID = 0;

    @SerializedName("auth_key")
    @RpcFieldTag(id = 1)
    public String authKey;

    @SerializedName("product_info")
    @RpcFieldTag(id = 2)
    public PB_QuerySdk$ProductInfo productInfo;

    @SerializedName("client_info")
    @RpcFieldTag(id = 3)
    public PB_QuerySdk$ClientInfo clientInfo;
    @RpcFieldTag(id = 4)
    public PB_QuerySdk$XMLYAuthInfo auth;
    @SerializedName("album_id")
    @RpcFieldTag(id = 6)
    public long albumId;
    @SerializedName("track_id")
    @RpcFieldTag(id = 7)
    public long trackId;

    /**
     * Is a primitive int, so leaving it unset sends 0.
     */
    @SerializedName("quality_level")
    @RpcFieldTag(id = 8)
    public int qualityLevel;

    /**
     * Is declared last but tagged 5, filling the gap between auth at tag 4 and album_id at tag 6.
     * The tags, not the declaration order, number the fields.
     */
    @SerializedName("is_paid")
    @RpcFieldTag(id = 5)
    public boolean isPaid;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
