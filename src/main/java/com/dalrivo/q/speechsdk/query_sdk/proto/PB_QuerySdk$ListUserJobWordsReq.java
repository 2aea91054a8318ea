/*
 * Asks for the words of one user job, picked by task_id and paged through page_req, alongside the
 * auth_key, product_info and client_info fields (tags 1 to 3) that every request class here
 * repeats.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$ListUserJobWordsReq implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("auth_key")
  @RpcFieldTag(id = 1)
  public String authKey;

  /**
   * 产品信息
   */
  @SerializedName("product_info")
  @RpcFieldTag(id = 2)
  public PB_QuerySdk$ProductInfo productInfo;

  /**
   * 客户端信息
   */
  @SerializedName("client_info")
  @RpcFieldTag(id = 3)
  public PB_QuerySdk$ClientInfo clientInfo;

  /**
   * A primitive long, so an unset task_id is sent as 0.
   */
  @SerializedName("task_id")
  @RpcFieldTag(id = 4)
  public long taskId;

  /**
   * 分页信息
   */
  @SerializedName("page_req")
  @RpcFieldTag(id = 5)
  public PB_QuerySdk$PaginationReq pageReq;

  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;
}
