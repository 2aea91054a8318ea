/*
 * Main Mdd request: besides the auth, product and client fields it carries query info, the
 * resource in mdd_info, metadata with ASR, NLP and TTS settings, the session, a repeated attribute
 * list and the tag-255 base request.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$MddReq implements Serializable {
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
   * 请求信息
   */
  @SerializedName("query_info")
  @RpcFieldTag(id = 4)
  public PB_QuerySdk$QueryInfo queryInfo;

  /**
   * 资源信息
   */
  @SerializedName("mdd_info")
  @RpcFieldTag(id = 5)
  public PB_QuerySdk$MddInfo mddInfo;

  /**
   * 扩展数据信息
   */
  @SerializedName("meta_data")
  @RpcFieldTag(id = 6)
  public PB_QuerySdk$MetaData metaData;

  /**
   * 会话信息
   */
  @SerializedName("session_info")
  @RpcFieldTag(id = 7)
  public PB_QuerySdk$SessionInfo sessionInfo;

  @RpcFieldTag(id = 8, tag = RpcFieldTag.Label.REPEATED)
  public List<PB_QuerySdk$Attribute> attributes;

  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;
}
