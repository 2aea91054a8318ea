/*
 * Describes a file attached to course content, with its type, name, link, long size and subtitle.
 * ReviewContentNode embeds it for its file nodes.
 */
package com.welsato.h.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$File implements Serializable {
    public static final long serialVersionUID = 0;

    //File 类型
    @RpcFieldTag(id = 1)
    public String fileType;

    //文件名
    @RpcFieldTag(id = 2)
    public String fileName;

    //文件地址
    @RpcFieldTag(id = 3)
    public String link;

    //文件大小
    @RpcFieldTag(id = 4)
    public long size;

    //副标题
    @RpcFieldTag(id = 5)
    public String subTitle;

}
