/*
 * Request data for reporting a user book: a book type, cover and back image strings, an isbn held
 * as a long, the name, province, school and original cover strings, a source code, a nested report
 * context and the shared base request. RpcFieldTag gives each field a fixed wire id.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Homework$SubmitUserBookReportReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int bookType;
   @RpcFieldTag(
      id = 2
   )
   public String coverImage;
   @RpcFieldTag(
      id = 3
   )
   public String backImage;
   /**
    * Held as a long, the isbn keeps only its digits, so leading zeros or a non-digit check
    * character cannot be carried here.
    */
   @RpcFieldTag(
      id = 4
   )
   public long isbn;
   @RpcFieldTag(
      id = 5
   )
   public String bookName;
   @RpcFieldTag(
      id = 6
   )
   public String province;
   @RpcFieldTag(
      id = 7
   )
   public String school;
   @RpcFieldTag(
      id = 8
   )
   public String orgCoverImage;
   /**
    * Id 9 is skipped between orgCoverImage at 8 and this field at 10.
    */
   @RpcFieldTag(
      id = 10
   )
   public int source;
   /**
    * The nested context object under id 11 is encoded as its own message; it stays null when no
    * context is set.
    */
   @RpcFieldTag(
      id = 11
   )
   public PB_Homework$SubmitUserBookReportContext reportContext;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
