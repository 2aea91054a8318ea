/*
 * Request for a user's album play history, carrying an auth key, product and client info, a nested
 * auth object, a paid flag and an album id. Each public field has a numeric RPC tag, and most also
 * have a snake_case JSON name, so both encodings map onto the same fields. isPaid and albumId are
 * primitives, so if they are left unset they are sent as false and 0.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 我的, 喜马拉雅, 我听过的
 */
@RpcKeep

public final class PB_QuerySdk$XMLYUserAlbumPlayHistoryReq  implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * query 鉴权
     */
    @RpcFieldTag(id = 1)
    @SerializedName("auth_key")
    public String authKey;
    /**
     * 产品信息
     */
    @RpcFieldTag(id = 2)
    @SerializedName("product_info")
    public PB_QuerySdk$ProductInfo productInfo;


    /**
     * 智能设备信息
     */
    @RpcFieldTag(id = 3)
    @SerializedName("client_info")
    public PB_QuerySdk$ClientInfo clientInfo;

    /**
     * 访客登录需要的信息
     */
    @RpcFieldTag(id = 4)
    public PB_QuerySdk$XMLYAuthInfo auth;
    /**
     * 是否付费内容
     */
    @RpcFieldTag(id = 5)
    @SerializedName("is_paid")
    public boolean isPaid;
    /**
     * 我听过的专辑
     */
    @RpcFieldTag(id = 6)
    @SerializedName("album_id")
    public long albumId;

    /**
     * The base request sits at tag 255, well apart from the payload tags 1–6, and uses the
     * capitalized JSON key BaseReq rather than snake_case.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
