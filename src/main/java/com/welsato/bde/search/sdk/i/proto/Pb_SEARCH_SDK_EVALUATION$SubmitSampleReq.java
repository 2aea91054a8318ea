package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The fields SearchSampleManager.submitSample fills. No caller shows their tags, so they are numbered
 * in declaration order.
 */
@RpcKeep
public final class Pb_SEARCH_SDK_EVALUATION$SubmitSampleReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String requestGlobalId;

    @RpcFieldTag(id = 2)
    public int imageType;

    @RpcFieldTag(id = 3)
    public String image;

    @RpcFieldTag(id = 4)
    public int bizId;

    @RpcFieldTag(id = 5)
    public int scene;

    @RpcFieldTag(id = 6)
    public boolean isNewUser;
}
