/*
 * One image reference: url, uri, width, height and a repeated list of Model_Feed$Url entries,
 * under tag ids 1 to 5.
 */
package com.taldatec.user.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Feed$ImageUrl implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String url;

    @RpcFieldTag(id = 2)
    public int width;

    /**
     * The REPEATED label marks this list as a repeated wire field rather than a single value.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Feed$Url> urlList;

    @RpcFieldTag(id = 4)
    public String uri;

    @RpcFieldTag(id = 5)
    public int height;
}
