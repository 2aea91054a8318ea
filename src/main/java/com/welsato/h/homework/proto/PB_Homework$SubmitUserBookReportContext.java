/*
 * Nested context data for a user book report: an image string, a repeated list of item ids, a
 * search id and three int codes. It has no base request field of its own because it travels inside
 * the report request.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Homework$SubmitUserBookReportContext implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String image;
   @RpcFieldTag(
      tag = RpcFieldTag.Label.REPEATED,
      id = 2
   )
   public List<Long> itemIDs;
   @RpcFieldTag(
      id = 3
   )
   public long searchID;
   /**
    * The ids jump from 3 to 11; the unused numbers between them must stay unused, and these tags
    * must not be renumbered.
    */
   @RpcFieldTag(
      id = 11
   )
   public int board;
   @RpcFieldTag(
      id = 12
   )
   public int stuGrade;
   @RpcFieldTag(
      id = 13
   )
   public int subject;
}
