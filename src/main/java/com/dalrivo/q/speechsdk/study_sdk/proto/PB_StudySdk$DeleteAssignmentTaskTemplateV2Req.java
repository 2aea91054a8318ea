/*
 * Holds the data sent to delete templates for one device user. It names the templates by a list of
 * long ids rather than by full template groups. Apart from that list, it carries the same header,
 * client, product and user fields as the add request.
 */
package com.dalrivo.q.speechsdk.study_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ProductInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_StudySdk$DeleteAssignmentTaskTemplateV2Req implements Serializable {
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

  /**
   * The REPEATED label marks this as a list field. A null list and an empty list are different
   * Java values, so callers must pick one of them to mean no ids.
   */
  @SerializedName("template_ids")
  @RpcFieldTag(id = 2,tag=RpcFieldTag.Label.REPEATED)
  public List<Long> templateIds;
}
