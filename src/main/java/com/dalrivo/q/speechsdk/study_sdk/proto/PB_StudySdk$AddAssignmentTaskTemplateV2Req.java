/*
 * Holds the data sent to add a template group for one device user: the shared request header,
 * client and product info, the user id and the group itself. The class has no logic, and callers
 * set its public fields directly. Annotations fix each field's Gson JSON key and RPC field id, so
 * the Java field names can change without touching either wire form.
 */
package com.dalrivo.q.speechsdk.study_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;
import com.dalrivo.q.speechsdk.model_assignment.proto.Model_Assignment$TemplateGroup;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ProductInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_StudySdk$AddAssignmentTaskTemplateV2Req implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("BaseReq")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;

  @SerializedName("client_info")
  @RpcFieldTag(id = 99)
  public PB_QuerySdk$ClientInfo clientInfo;

  @SerializedName("device_user_id")
  @RpcFieldTag(id = 1)
  public long deviceUserId;

  @SerializedName("product_info")
  @RpcFieldTag(id = 100)
  public PB_QuerySdk$ProductInfo productInfo;

  @SerializedName("template_group")
  @RpcFieldTag(id = 2)
  public Model_Assignment$TemplateGroup templateGroup;
}
