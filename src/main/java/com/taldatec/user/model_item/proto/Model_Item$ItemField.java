/*
 * One typed field of an item: a fieldType code, a title, content text, a string-to-string map of
 * extras and a repeated list of tags.
 */
package com.taldatec.user.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public final class Model_Item$ItemField implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public int fieldType;

    @RpcFieldTag(id = 2)
    public String fieldTitle;

    /**
     * No field uses tag id 3, so content follows directly at 4.
     */
    @RpcFieldTag(id = 4)
    public String content;

    @RpcFieldTag(id = 5)
    public Map<String, String> extra;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<String> tags;
}
