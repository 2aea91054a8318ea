/*
 * Describes one video by its vid, cover image URL, a videoModel string, title and duration; the
 * strings stay null until set, and duration defaults to 0.
 */
package com.welsato.h.mock_exam.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Mock_Exam$VideoInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String vid;

    @RpcFieldTag(id = 2)
    public String coverUrl;

    @RpcFieldTag(id = 3)
    public String videoModel;

    @RpcFieldTag(id = 4)
    public String title;

    /**
     * 时长
     */
    @RpcFieldTag(id = 5)
    public long duration;
}
