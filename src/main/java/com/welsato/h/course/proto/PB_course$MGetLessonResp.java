/*
 * Response for a lookup of several lessons. Four maps keyed by long id carry lesson content,
 * module lists, numeric counts and string counts, and one LessonSettings object covers the whole
 * reply. The nested Modules class wraps each list of modules, so that the modules map holds one
 * object per key.
 */
package com.welsato.h.course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge$LessonContent;
import com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge$Module;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public final class PB_course$MGetLessonResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public Map<Long, Model_Book_Knowledge$LessonContent> data;
    @RpcFieldTag(id = 2)
    public Map<Long, Modules> modules;
    /**
     * participantCount and participantCountStr are separate maps, and nothing in this class keeps
     * their key sets the same.
     */
    @RpcFieldTag(id = 3)
    public Map<Long, Long> participantCount;
    @RpcFieldTag(id = 4)
    public Map<Long, String> participantCountStr;
    @RpcFieldTag(id = 5)
    public PB_course$LessonSettings lessonSettings;

    @RpcKeep
    public static final class Modules implements Serializable {
        public static final long serialVersionUID = 0;
        /**
         * The REPEATED label sits on this inner list, while the outer map has no label.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
        public List<Model_Book_Knowledge$Module> modules;
    }
}
