/*
 * Request to start an editor review of a resource: an int type under tag 1, the related string id
 * under tag 2, and the base request under tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$StartResourceEditorReviewReq implements Serializable {
  @RpcFieldTag(
      id = 1
  )
  public int type;

  @RpcFieldTag(
      id = 2
  )
  public String relatedId;

  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;

  public static final long serialVersionUID = 0L;
}
