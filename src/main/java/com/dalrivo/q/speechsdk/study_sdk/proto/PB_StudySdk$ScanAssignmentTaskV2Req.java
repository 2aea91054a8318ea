/*
 * Holds the data sent to list the tasks of one assignment plan, identified by planId, together
 * with the shared header and the client and product info.
 */
package com.dalrivo.q.speechsdk.study_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ProductInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_StudySdk$ScanAssignmentTaskV2Req implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;

  @SerializedName("client_info")
  @RpcFieldTag(id = 99)
  public PB_QuerySdk$ClientInfo clientInfo;

  /**
   * This is a primitive long, so an unset value is 0 rather than null. A request with no plan id
   * therefore looks the same as one with plan id 0.
   */
  @SerializedName("plan_id")
  @RpcFieldTag(id = 1)
  public long planId;

  @SerializedName("product_info")
  @RpcFieldTag(id = 100)
  public PB_QuerySdk$ProductInfo productInfo;
}
