/*
 * Request listing videos for one knowledge id at tag 1 with a sort type at tag 2, plus the base
 * request at tag 255. The sort type travels as a plain int, and the nested SortType enum holds the
 * two defined numbers, 0 and 1, with Gson names "0" and "1".
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$ListKnowledgeVideoReq implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public int knowledgeId;
   @RpcFieldTag(
      id = 2
   )
   public int sortType;

   @RpcKeep
   public static enum SortType {
      @SerializedName("0")
      SortType_Default(0),
      @SerializedName("1")
      SortType_Heat(1),
      UNRECOGNIZED(-1);

      public static final int SortType_Default_VALUE = 0;
      public static final int SortType_Heat_VALUE = 1;
      public final int value;

      private SortType(int value) {
         this.value = value;
      }

      /**
       * Only 0 and 1 map; for example 1 gives SortType_Heat, while 2 or -1 return null, never
       * UNRECOGNIZED.
       */
      public static PB_Ehs_Learning$ListKnowledgeVideoReq.SortType findByValue(int value) {
         if (value != 0) {
            return value != 1 ? null : SortType_Heat;
         } else {
            return SortType_Default;
         }
      }

      /**
       * Throws for UNRECOGNIZED so -1 is never returned as a sort number.
       */
      public final int getValue() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }
}
