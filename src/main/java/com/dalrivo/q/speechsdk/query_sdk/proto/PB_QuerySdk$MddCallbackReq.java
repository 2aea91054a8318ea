/*
 * Callback request for one Mdd round: the session it belongs to, extra metadata, and the resource
 * described in mdd_info, wrapped in the auth, product and client fields and the tag-255 base
 * request.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$MddCallbackReq implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("auth_key")
  @RpcFieldTag(id = 1)
  public String authKey;

  /**
   * 应用信息
   */
  @SerializedName("product_info")
  @RpcFieldTag(id = 2)
  public PB_QuerySdk$ProductInfo productInfo;

  /**
   * 用户信息
   */
  @SerializedName("client_info")
  @RpcFieldTag(id = 3)
  public PB_QuerySdk$ClientInfo clientInfo;

  /**
   * 会话信息
   */
  @SerializedName("session_info")
  @RpcFieldTag(id = 4)
  public PB_QuerySdk$SessionInfo sessionInfo;

  /**
   * 扩展数据信息
   */
  @SerializedName("meta_data")
  @RpcFieldTag(id = 5)
  public PB_QuerySdk$MetaData metaData;

  /**
   * mdd 信息
   */
  @SerializedName("mdd_info")
  @RpcFieldTag(id = 6)
  public PB_QuerySdk$MddInfo mddInfo;

  /**
   * Tag 255 holds the shared base request, well apart from the small ids the business fields use.
   */
  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;
}
