/*
 * Subject level of the selection tree: subject number and name at tags 1 and 2, followed by a
 * repeated list of editions at tag 3.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_Learning$LearningSubjectTree implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public int subject;
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_Ehs_Learning$LearningEditionTree> editions;
   @RpcFieldTag(
      id = 2
   )
   public String subjectName;
}
