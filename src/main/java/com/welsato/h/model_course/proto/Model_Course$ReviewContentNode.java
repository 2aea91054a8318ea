/*
 * One piece of review content for RPC, where nodeType says which payload field is meant.
 * ReviewContentNodeType codes (image 2, audio 3, file 4) differ from the field tags (image 3, file
 * 4, audio 5), so map a node by enum value, not by tag.
 */
package com.welsato.h.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Audio;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$ReviewContentNode implements Serializable {
    public static final long serialVersionUID = 0;

    // 内容节点类型，参考ReviewContentNodeType
    @RpcFieldTag(id = 1)
    public int nodeType;

    // 内容节点文本
    @RpcFieldTag(id = 2)
    public String text;

    // 内容节点图片
    @RpcFieldTag(id = 3)
    public Model_Common$Image image;

    // 内容节点文件
    @RpcFieldTag(id = 4)
    public Model_Course$File file;

    // 内容节点音频
    @RpcFieldTag(id = 5)
    public Model_Common$Audio audio;

    /**
     * Stored as a plain int under tag 6, which is 0 when the record is constructed and no value is
     * set.
     */
    @RpcFieldTag(id = 6)
    public int comment;

}
