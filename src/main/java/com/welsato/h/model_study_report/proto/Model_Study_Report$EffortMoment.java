/*
 * Data holder for one effort moment entry: subject, type and tag strings, a long duration and
 * submitType, an optional image and video from the common model, and a comment.
 */
package com.welsato.h.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.model_comm.proto.Model_Common$Video;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$EffortMoment implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String subject;

    @RpcFieldTag(id = 2)
    public String type;

    @RpcFieldTag(id = 3)
    public long duration;

    @RpcFieldTag(id = 4)
    public String tag;

    /**
     * submitType is a long while type is a String, and this class does not relate the two.
     */
    @RpcFieldTag(id = 5)
    public long submitType;

    @RpcFieldTag(id = 6)
    public Model_Common$Image image;

    @RpcFieldTag(id = 7)
    public Model_Common$Video video;

    @RpcFieldTag(id = 8)
    public String comment;

}
