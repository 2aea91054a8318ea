/*
 * Holds a video's string vid, coverUrl, videoModel and title, plus int duration and lastWatchAt.
 * ChapterVideoInfo and KnowledgeVideoCard nest it as their video field.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$VideoInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String vid;
    @RpcFieldTag(id = 2)
    public String coverUrl;
    @RpcFieldTag(id = 3)
    public String videoModel;
    @RpcFieldTag(id = 4)
    public String title;
    @RpcFieldTag(id = 5)
    public int duration;
    @RpcFieldTag(id = 6)
    public int lastWatchAt;
}
