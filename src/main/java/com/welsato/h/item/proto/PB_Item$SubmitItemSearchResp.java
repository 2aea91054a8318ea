/*
 * Response for a submitted search: an async flag, a search result, the search id and a list of
 * formula data, with the common base response.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Item$SubmitItemSearchResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 3
   )
   public long searchId;
   /**
    * Repeated tag 4; the list is null until assigned.
    */
   @RpcFieldTag(
      id = 4,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Formula$FormulaData> formulas;
   /**
    * Primitive boolean at tag 1, reading false when unset.
    */
   @RpcFieldTag(
      id = 1
   )
   public boolean asyncResult;
   @RpcFieldTag(
      id = 2
   )
   public Model_ItemSearch$ItemSearch result;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
