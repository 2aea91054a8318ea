/*
 * Data holder pairing an int subject id with a subject name string; it has no base fields and
 * appears as list elements in the subject response.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$PracticeHistorySubjectContent implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int subjectId;
   @RpcFieldTag(
      id = 2
   )
   public String subjectName;
}
