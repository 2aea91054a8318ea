/*
 * Share payload with a url, title and description, plus a cover image that reuses
 * Model_Feed$ImageUrl, so it carries that class's sizes and url list.
 */
package com.welsato.h.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Feed$SharelInfo implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String shareUrl;

    @RpcFieldTag(id = 2)
    public String title;

    @RpcFieldTag(id = 3)
    public String description;

    @RpcFieldTag(id = 4)
    public Model_Feed$ImageUrl coverImage;

}
