/*
 * Request listing the app ids whose global configs are wanted, sent as a repeated tag-1 field,
 * with the common base request header.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$GetGlobalConfigReq implements Serializable {
  /**
   * REPEATED marks this list as a multi-valued field rather than a single value.
   */
  @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
  public List<Integer> appIds;
  @RpcFieldTag(id = 255)
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;
  public static final long serialVersionUID = 0L;
}
