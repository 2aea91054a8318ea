/*
 * Describes one lesson entry: its title, link, image, numeric id and integer item type, with each
 * field tagged by its RPC id.
 */
package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Ugc$LessonItem implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Fields are declared in name order, so their tag ids run 3, 5, 4, 1, 2 rather than in
     * sequence.
     */
    @RpcFieldTag(id = 3)
    public String imageUrl;
    @RpcFieldTag(id = 5)
    public long itemId;
    @RpcFieldTag(id = 4)
    public int itemType;
    @RpcFieldTag(id = 1)
    public String title;
    @RpcFieldTag(id = 2)
    public String url;
}
