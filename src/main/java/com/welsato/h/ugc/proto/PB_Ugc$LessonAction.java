/*
 * Describes one lesson: its id, name, participant count and a repeated list of avatar strings. The
 * RPC layer matches each field by tag ids 1 to 4.
 */
package com.welsato.h.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ugc$LessonAction implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long lessonId;

    @RpcFieldTag(id = 2)
    public String lessonName;

    @RpcFieldTag(id = 3)
    public int participantCount;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<String> avatars;
}
