/*
 * One inbox message record as returned by the get and scan responses: a body, its ID, type,
 * status, creation time and an index, each keyed by its tag number.
 */
package com.welsato.h_in.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_H_In_Message$HInInboxMessage implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_H_In_Message$HInMessageBody body;
   /**
    * Only this field sets a JSON key, create_time; the others keep Gson's default name for the
    * field.
    */
   @RpcFieldTag(
      id = 5
   )
   @SerializedName("create_time")
   public long createTime;
   @RpcFieldTag(
      id = 6
   )
   public long index;
   @RpcFieldTag(
      id = 2
   )
   public long messageId;
   @RpcFieldTag(
      id = 4
   )
   public int status;
   @RpcFieldTag(
      id = 3
   )
   public int type;
}
