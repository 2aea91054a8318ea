/*
 * Request to update reviewers: a repeated list of reviewer records (tag 1), scalar fields for app
 * id, ticket type, meta key, meta name, app name and mode (tags 2 to 7), and the base request
 * under tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$UpdateReviewersReq implements Serializable {
  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
  )
  public List<Model_Bmw$ReviewerInfo> reviewers;

  @RpcFieldTag(
      id = 2
  )
  public int appId;

  @RpcFieldTag(
      id = 3
  )
  public int ticketType;

  @RpcFieldTag(
      id = 4
  )
  public String metaKey;

  @RpcFieldTag(
      id = 5
  )
  public String metaName;

  @RpcFieldTag(
      id = 6
  )
  public String appName;

  /**
   * A primitive int, so a newly built instance has mode 0 until it is set.
   */
  @RpcFieldTag(
      id = 7
  )
  public int mode;

  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;

  public static final long serialVersionUID = 0L;
}
