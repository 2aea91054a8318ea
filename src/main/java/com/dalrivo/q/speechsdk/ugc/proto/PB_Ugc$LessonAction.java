/*
 * Holds one lesson's id, name, participant count and a list of avatar strings as a serializable
 * message whose fields carry RPC tag ids.
 */
package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ugc$LessonAction implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Repeated field, so it is a list, and it stays null until it is assigned.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<String> avatars;
    @RpcFieldTag(id = 1)
    public long lessonId;
    @RpcFieldTag(id = 2)
    public String lessonName;
    @RpcFieldTag(id = 3)
    public int participantCount;
}
