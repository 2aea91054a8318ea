/*
 * Scan request for general homework. Next to the BaseReq header it carries a shared
 * PB_CommReq$ScanReq, an int mode, an int subject, a long creator id and a list of int modes. The
 * class only holds these values, and any filtering on them is left to whoever receives it.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Homework$ScanGeneralHomeworkReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public PB_CommReq$ScanReq scanReq;
   /**
    * homeworkMode at tag 2 and homeworkModes at tag 5 are separate fields. Nothing in this class
    * ties one to the other or checks that they agree.
    */
   @RpcFieldTag(
      id = 2
   )
   public int homeworkMode;
   @RpcFieldTag(
      id = 3
   )
   public int subject;
   @RpcFieldTag(
      id = 4
   )
   public long creatorId;
   @RpcFieldTag(
      id = 5,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Integer> homeworkModes;
}
