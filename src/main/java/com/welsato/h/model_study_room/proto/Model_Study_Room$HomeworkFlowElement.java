package com.welsato.h.model_study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Video;

import java.io.Serializable;
import java.util.List;

/**
 * One homework in today's flow: its kind (type 1 pages, 2 audio, 3 video), whether it is finished, the pages as handed
 * in and as corrected, the video. The fields the online class callers read; no caller shows the wire tags, so they are numbered in
 * declaration order.
 */
@RpcKeep
public final class Model_Study_Room$HomeworkFlowElement implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long homeworkId;
    @RpcFieldTag(id = 2)
    public int subject;
    @RpcFieldTag(id = 3)
    public Model_Study_Room$HomeworkFlowElementUpdate update;
    @RpcFieldTag(id = 4)
    public int type;
    @RpcFieldTag(id = 5)
    public boolean isFinished;
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<String> originPages;
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    public List<String> correctedPages;
    @RpcFieldTag(id = 8)
    public Model_Common$Video video;
}
