/*
 * Batch read request holding a repeated list of ReadCursor entries, each pairing an int messageBiz
 * with a long cursor, plus the base request at tag 255. The nested ReadCursor type carries its own
 * tags 1 and 2, which are numbered apart from the outer request's tags.
 */
package com.taldatec.user.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final  class PB_Message$MReadMessageReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * The REPEATED label makes this a repeated field, so any number of cursors can go in one
     * request.
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<ReadCursor> readCursors;
    @SerializedName("BaseReq")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseReq baseReq;

    /**
     * Both fields are primitives, so an entry that is never set sends messageBiz 0 and cursor 0.
     */
    @RpcKeep
public static final  class ReadCursor implements Serializable {
        public static final long serialVersionUID = 0L;
        @RpcFieldTag(
            id = 1
        )
        public int messageBiz;
        @RpcFieldTag(
            id = 2
        )
        public long cursor;
    }
}
