/*
 * Leaf of the selection tree, holding only a term number at tag 1 and its name at tag 2.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$LearningTermTree implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public int term;
   @RpcFieldTag(
      id = 2
   )
   public String termName;
}
