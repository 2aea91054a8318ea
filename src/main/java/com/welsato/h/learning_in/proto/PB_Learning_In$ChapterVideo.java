/*
 * Describes one chapter video: ids, display strings, grade, subject, board and a bookmark flag. It
 * is the list element of ListChapterVideoResp and SubjectChapterVideo, and the payload of
 * watch-history entries.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$ChapterVideo implements Serializable {
    /**
     * A fixed serialization version stops Java from deriving one from the field layout, so adding
     * a field does not by itself reject older serialized objects.
     */
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long id;
    @RpcFieldTag(id = 2)
    public String videoId;
    @RpcFieldTag(id = 3)
    public long chapterId;
    @RpcFieldTag(id = 4)
    public String coverUrl;
    @RpcFieldTag(id = 5)
    public String videoModel;
    @RpcFieldTag(id = 6)
    public String title;
    @RpcFieldTag(id = 7)
    public int lastWatchAt;
    @RpcFieldTag(id = 8)
    public String chapterTitle;
    @RpcFieldTag(id = 9)
    public int grade;
    @RpcFieldTag(id = 10)
    public int subject;
    @RpcFieldTag(id = 11)
    public int board;
    @RpcFieldTag(id = 12)
    public boolean hasBeenBookmarked;
}
