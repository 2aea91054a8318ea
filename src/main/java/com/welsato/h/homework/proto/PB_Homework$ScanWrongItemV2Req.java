/*
 * Second request shape for scanning wrong items. Next to the BaseReq header and PB_CommReq$ScanReq
 * it adds an int subject, an int item type, an int scan type and a list of creator ids. All three
 * ints default to 0 when unset.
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
public final class PB_Homework$ScanWrongItemV2Req implements Serializable {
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
   @RpcFieldTag(
      id = 2
   )
   public int subject;
   @RpcFieldTag(
      id = 3
   )
   public int itemType;
   /**
    * scanType is a raw int, so any number, including ones outside the known ranges, passes through
    * this class unchecked.
    */
   @RpcFieldTag(
      id = 4
   )
   public int scanType;
   /**
    * The creator ids are boxed Longs under a REPEATED tag, so the list can hold null elements, and
    * the list itself is null until it is assigned.
    */
   @RpcFieldTag(
      id = 5,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Long> creatorIds;
}
