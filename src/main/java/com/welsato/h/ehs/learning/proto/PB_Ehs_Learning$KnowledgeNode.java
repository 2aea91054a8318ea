/*
 * Recursive tree node: each node carries an int id, a name, a correct rate, a status, leaf and
 * practiced flags, a point node, its videos at tag 50 and its child nodes at tag 100. The status
 * is stored as a plain int, and the nested KnowledgeStatus enum maps the numbers 0 to 3 to
 * constants through findByValue and back through getValue.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_Learning$KnowledgeNode implements Serializable {
   public static final long serialVersionUID = 0L;

   /**
    * Children of this node, each a full KnowledgeNode, so the nesting depth is set by the data
    * alone.
    */
   @RpcFieldTag(
      id = 100,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_Ehs_Learning$KnowledgeNode> subKnowledgeNode;
   @RpcFieldTag(
      id = 1
   )
   public int knowledgeId;
   @RpcFieldTag(
      id = 7
   )
   public PB_Ehs_Learning$PointNode pointNode;
   @RpcFieldTag(
      id = 2
   )
   public String knowledgeName;
   @RpcFieldTag(
      id = 3
   )
   public int correctRate;
   /**
    * Kept as an int rather than the enum type, so numbers outside 0 to 3 can still be held here.
    */
   @RpcFieldTag(
      id = 5
   )
   public int knowledgeStatus;
   @RpcFieldTag(
      id = 50,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_Ehs_Learning$KnowledgeVideo> knowledgeVideos;
   @RpcFieldTag(
      id = 4
   )
   public boolean isLeaf;
   @RpcFieldTag(
      id = 6
   )
   public boolean hasPracticed;

   @RpcKeep
   public static enum KnowledgeStatus {
      @SerializedName("0")
      KnowledgeStatus_Unknown(0),
      @SerializedName("1")
      KnowledgeStatus_Available(1),
      @SerializedName("2")
      KnowledgeStatus_Processing(2),
      @SerializedName("3")
      KnowledgeStatus_Unavailable(3),
      UNRECOGNIZED(-1);

      public static final int KnowledgeStatus_Available_VALUE = 1;
      public static final int KnowledgeStatus_Processing_VALUE = 2;
      public static final int KnowledgeStatus_Unavailable_VALUE = 3;
      public static final int KnowledgeStatus_Unknown_VALUE = 0;
      public final int value;

      private KnowledgeStatus(int value) {
         this.value = value;
      }

      /**
       * Nested tests on 0, 1, 2 and 3; for example 2 gives KnowledgeStatus_Processing, and any
       * other number, including -1, gives null.
       */
      public static PB_Ehs_Learning$KnowledgeNode.KnowledgeStatus findByValue(int value) {
         if (value != 0) {
            if (value != 1) {
               if (value != 2) {
                  return value != 3 ? null : KnowledgeStatus_Unavailable;
               } else {
                  return KnowledgeStatus_Processing;
               }
            } else {
               return KnowledgeStatus_Available;
            }
         } else {
            return KnowledgeStatus_Unknown;
         }
      }

      /**
       * Throws IllegalArgumentException for UNRECOGNIZED instead of returning -1.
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
