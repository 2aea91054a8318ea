/*
 * Response to a scan, returning a page of inbox messages along with a has-more flag and two cursor
 * values.
 */
package com.welsato.h_in.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_H_In_Message$ScanMessageResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @RpcFieldTag(
      id = 1
   )
   public boolean hasMore;
   /**
    * Repeated tag 3 sits between newCursor at tag 2 and readCursor at tag 4; the tags, not
    * declaration order, identify fields.
    */
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_H_In_Message$HInInboxMessage> messages;
   @RpcFieldTag(
      id = 2
   )
   public long newCursor;
   /**
    * A separate long from newCursor; both default to 0 when unset.
    */
   @RpcFieldTag(
      id = 4
   )
   public long readCursor;
}
