/*
 * Asks for media by a repeated list of media keys, with the usual auth, product and client fields
 * and a definition string; this request has no tag-255 base request.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$MediaKey;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$MediaLookupReq implements Serializable {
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

  @SerializedName("media_keys")
  @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
  public List<ModelAiComm$MediaKey> mediaKeys;

  @RpcFieldTag(id = 5)
  public String definition;
}
