/*
 * Root of a nested selection tree; grades hold subjects, subjects hold editions, and editions hold
 * terms, each as a repeated list.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_Learning$LearningSelectTree implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_Ehs_Learning$LearningGradeTree> grades;
}
