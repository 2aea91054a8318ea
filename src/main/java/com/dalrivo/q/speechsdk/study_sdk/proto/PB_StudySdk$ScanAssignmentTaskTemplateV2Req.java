/*
 * Holds the data sent to list task templates. It filters by subject and grade integers and a
 * device user id, and also carries the shared header and the client and product info.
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
public final class PB_StudySdk$ScanAssignmentTaskTemplateV2Req implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;

  @SerializedName("client_info")
  @RpcFieldTag(id = 99)
  public PB_QuerySdk$ClientInfo clientInfo;

  /**
   * Field ids do not follow declaration order: subject is 1, grade is 2 and deviceUserId is 3. A
   * new field must therefore take an unused id, not the next position. Under Gson's default
   * policy, grade and subject use their field names as JSON keys.
   */
  @RpcFieldTag(id = 2)
  public int grade;

  @SerializedName("device_user_id")
  @RpcFieldTag(id = 3)
  public long deviceUserId;

  @SerializedName("product_info")
  @RpcFieldTag(id = 100)
  public PB_QuerySdk$ProductInfo productInfo;

  @RpcFieldTag(id = 1)
  public int subject;

}
