/*
 * Holds one rendered field: its type, title, content type and content, plus a string-to-string map
 * of extra attributes. Each field carries its own distinct tag id from 1 to 5, declared out of id
 * order.
 */
package com.dalrivo.q.speechsdk.model_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class Model_Homework$RenderField implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 4)
    public String content;
    @RpcFieldTag(id = 3)
    public int contentType;
    @RpcFieldTag(id = 5)
    public Map<String, String> extra;
    @RpcFieldTag(id = 2)
    public String fieldTitle;
    @RpcFieldTag(id = 1)
    public int fieldType;
}
