/*
 * NLG callback request: the auth, product and client fields, a custom_info string, and an
 * NlgResult sent as nlg_request, the same type the callback response returns.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$NlgCallbackReq implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("auth_key")
  @RpcFieldTag(id = 1)
  public String authKey;

  @SerializedName("product_info")
  @RpcFieldTag(id = 2)
  public PB_QuerySdk$ProductInfo productInfo;

  @SerializedName("client_info")
  @RpcFieldTag(id = 3)
  public PB_QuerySdk$ClientInfo clientInfo;

  /**
   * 自定义信息
   */
  @SerializedName("custom_info")
  @RpcFieldTag(id = 4)
  public String customInfo;

  @SerializedName("nlg_request")
  @RpcFieldTag(id = 5)
  public PB_QuerySdk$NlgResult nlgRequest;
}
