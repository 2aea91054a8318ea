/*
 * Request sending an image string with a preprocess type number, algorithm info, a request id and
 * a string map of extras, together with the common base request.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_image_search.proto.Model_ImageSearch$ImagePreProcessAlgorithmInfo;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Item$PreSubmitItemSearchReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Map field with no REPEATED label; it is null until assigned.
    */
   @RpcFieldTag(
      id = 5
   )
   public Map<String, String> extra;
   @RpcFieldTag(
      id = 1
   )
   public String image;
   @RpcFieldTag(
      id = 3
   )
   public Model_ImageSearch$ImagePreProcessAlgorithmInfo algorithmInfo;
   @RpcFieldTag(
      id = 4
   )
   public String requestId;
   /**
    * Raw int; nothing here checks it against a list of known types.
    */
   @RpcFieldTag(
      id = 2
   )
   public int preType;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
