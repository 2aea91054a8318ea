/*
 * Data holder for one grade entry, holding a name string, a grade and a term, with no base request
 * or response; the first tree response lists these.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GradeInfo implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String name;
   @RpcFieldTag(
      id = 2
   )
   public int grade;
   @RpcFieldTag(
      id = 3
   )
   public int term;
}
