/*
 * Groups four strings of an item (content, answer, hint and remark); WebItem holds one of these in
 * bundler, and each string is null until set.
 */
package com.welsato.h.model_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_In_Web$WebItemBundler implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String content;

    @RpcFieldTag(id = 2)
    public String answer;

    @RpcFieldTag(id = 3)
    public String hint;

    @RpcFieldTag(id = 4)
    public String remark;

}
