/*
 * Tree root pairing the top-level knowledge nodes at tag 100 with four int selectors: grade at tag
 * 1, term at tag 2, edition at tag 3 and subject at tag 4.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_Learning$KnowledgeTree implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 3
   )
   public int edition;
   @RpcFieldTag(
      id = 100,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_Ehs_Learning$KnowledgeNode> nodes;
   @RpcFieldTag(
      id = 4
   )
   public int subject;
   @RpcFieldTag(
      id = 1
   )
   public int grade;
   @RpcFieldTag(
      id = 2
   )
   public int term;
}
