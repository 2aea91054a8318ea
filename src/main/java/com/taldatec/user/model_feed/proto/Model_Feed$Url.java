/*
 * Wraps a single url string under tag 1. It is the element type of Model_Feed$ImageUrl.urlList.
 */
package com.taldatec.user.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Feed$Url implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String url;
}
