/*
 * A plain serializable essay record; each public field carries its own RPC tag id.
 */
package com.dalrivo.q.speechsdk.model_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 笔神作文数据
 */
@RpcKeep
public final class Model_Learning$BishenArticle implements Serializable {

    /**
     * Tag ids run 1 to 7 but are declared out of order, so match fields by id, never by position.
     */
    @RpcFieldTag(id = 6)
    public String reportUrl;

    @RpcFieldTag(id = 1)
    public long articleId;

    @RpcFieldTag(id = 3)
    public int status;

    @RpcFieldTag(id = 2)
    public String title;

    @RpcFieldTag(id = 5)
    public String subTitle;

    @RpcFieldTag(id = 7)
    public String bishenArticleId;

    @RpcFieldTag(id = 4)
    public long createTime;

    public static final long serialVersionUID = 0L;
}
