/*
 * Response payload: the common base response sits at tag 255, the daily material list at tag 1 and
 * a string-keyed pack map at tag 2.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep final public class PB_Bmw$GetResourceMaterialCalendarResp implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;

  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
  )
  public List<Model_Bmw$DailyMaterial> dailyMaterials;

  /**
   * Only the list is labelled REPEATED; the map keeps a plain tag.
   */
  @RpcFieldTag(
      id = 2
  )
  public Map<String, Model_Bmw$ResourceMaterialPack> materials;
}
