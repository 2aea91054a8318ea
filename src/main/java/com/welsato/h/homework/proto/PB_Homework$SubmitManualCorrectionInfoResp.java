/*
 * Response data for a manual-correction-info submission: a boolean result, a repeated list of page
 * ids and the shared base response, each bound to a wire id by RpcFieldTag so the RPC layer can
 * decode it.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Homework$SubmitManualCorrectionInfoResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public boolean result;
   /**
    * Marked REPEATED, so this field holds a list of Long page ids rather than a single value; it
    * may be null or empty when the peer sends none.
    */
   @RpcFieldTag(
      tag = RpcFieldTag.Label.REPEATED,
      id = 2
   )
   public List<Long> failedPageId;
   /**
    * Id 255 with the Gson name BaseResp keeps the common response block apart from the
    * call-specific ids 1 and 2.
    */
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
