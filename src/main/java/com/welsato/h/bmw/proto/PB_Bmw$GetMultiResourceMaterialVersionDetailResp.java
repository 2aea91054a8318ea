/*
 * Batch response returning a repeated list of resource material pack models at tag 1, alongside
 * the common base response header at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$GetMultiResourceMaterialVersionDetailResp implements Serializable {
  /**
   * Carries the same REPEATED label as the request's versionIds list.
   */
  @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
  public List<Model_Bmw$ResourceMaterialPack> resourceMaterials;
  @RpcFieldTag(id = 255)
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;
  public static final long serialVersionUID = 0L;
}
