/*
 * Pairs one chapter video with a long lastWatchTime, whereas the video's own lastWatchAt is an
 * int.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$ChapterVideoWatchHistory implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public PB_Learning_In$ChapterVideo chapterVideo;
    @RpcFieldTag(id = 2)
    public long lastWatchTime;
}
