/*
 * Batch request listing resource material version ids as a repeated string field, so several
 * versions are named in one call, with the base request header.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$GetMultiResourceMaterialVersionDetailReq implements Serializable {
  @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
  public List<String> versionIds;
  @RpcFieldTag(id = 255)
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;
  public static final long serialVersionUID = 0L;
}
