/*
 * Response with no fields of its own, only the shared base response, tagged 255 and keyed
 * "BaseResp" in JSON.
 */
package com.welsato.h.share.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Share$SubmitInvitationCodeResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
