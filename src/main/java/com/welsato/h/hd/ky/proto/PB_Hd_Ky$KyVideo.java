/*
 * Describes one video as two long ids and five strings under tags 1 to 7, all using Java field
 * names as JSON keys. It is the element type of the lists in the load, consume and exchange
 * messages.
 */
package com.welsato.h.hd.ky.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Hd_Ky$KyVideo implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long externalId;

    @RpcFieldTag(id = 2)
    public long vid;

    @RpcFieldTag(id = 3)
    public String url;

    @RpcFieldTag(id = 4)
    public String coverImg;

    @RpcFieldTag(id = 5)
    public String authorName;

    @RpcFieldTag(id = 6)
    public String origin;

    @RpcFieldTag(id = 7)
    public String tag;



    public PB_Hd_Ky$KyVideo() {
    }
}
