/*
 * Describes one image by url, uri and int width and height, plus a repeated list of Model_Feed$Url
 * wrappers; the sizes are zero when unset, as Java primitives default.
 */
package com.welsato.h.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Feed$ImageUrl implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String url;

    @RpcFieldTag(id = 2)
    public int width;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Feed$Url> urlList;

    @RpcFieldTag(id = 4)
    public String uri;

    @RpcFieldTag(id = 5)
    public int height;

}
