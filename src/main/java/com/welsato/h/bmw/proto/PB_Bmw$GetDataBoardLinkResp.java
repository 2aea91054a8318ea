/*
 * Response returning the data board link as one string, plus the common base response header that
 * Gson maps to the key BaseResp.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$GetDataBoardLinkResp implements Serializable {
  @RpcFieldTag(id = 1)
  public String link;
  @RpcFieldTag(id = 255)
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;
  public static final long serialVersionUID = 0L;
}
