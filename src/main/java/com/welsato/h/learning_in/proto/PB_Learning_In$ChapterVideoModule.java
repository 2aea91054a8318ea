/*
 * Wraps a repeated list of per-subject chapter video groups, the same element type that
 * GetChapterVideoInfoResp returns.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Learning_In$ChapterVideoModule implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Learning_In$SubjectChapterVideo> subjectChapterVideos;
}
