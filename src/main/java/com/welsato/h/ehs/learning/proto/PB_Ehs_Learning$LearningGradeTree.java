/*
 * Top level below the select tree: a grade number and a name string at tags 1 and 2, with the
 * subjects under that grade as a repeated list at tag 3.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_Learning$LearningGradeTree implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_Ehs_Learning$LearningSubjectTree> subjects;
   @RpcFieldTag(
      id = 1
   )
   public int grade;
   @RpcFieldTag(
      id = 2
   )
   public String gradeName;
}
