/*
 * Request carrying the inputs for generating a practice as primitives: tree ids, grade, term,
 * subject, edition, a print flag, a point type and a size, plus the base request.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GenPracticeReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int treeId;
   @RpcFieldTag(
      id = 2
   )
   public int grade;
   @RpcFieldTag(
      id = 3
   )
   public int term;
   @RpcFieldTag(
      id = 4
   )
   public int subject;
   @RpcFieldTag(
      id = 5
   )
   public int edition;
   @RpcFieldTag(
      id = 6
   )
   public boolean printDirectly;
   /**
    * Holds a tree id as a long beside the int treeId at tag 1; the two are independent fields, so
    * setting one leaves the other at 0.
    */
   @RpcFieldTag(
      id = 7
   )
   public long treeId64;
   @RpcFieldTag(
      id = 8
   )
   public int pointType;
   /**
    * An int that reads 0 when unset; this class places no bounds on it.
    */
   @RpcFieldTag(
      id = 9
   )
   public int genSize;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
