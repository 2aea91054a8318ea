/*
 * Describes a single recorded effort entry, with subject, type and tag strings, a duration, a
 * submitType number, optional image and video media, and a comment.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Image;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Video;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$EffortMoment implements Serializable {
    @RpcFieldTag(id = 1)
    public String subject;

    @RpcFieldTag(id = 2)
    public String type;

    @RpcFieldTag(id = 3)
    public long duration;

    @RpcFieldTag(id = 4)
    public String tag;

    /**
     * Held as a raw long; no enum in this package is bound to it.
     */
    @RpcFieldTag(id = 5)
    public long submitType;

    /**
     * Image and video are separate optional fields, and this class does not enforce that only one
     * of them is set.
     */
    @RpcFieldTag(id = 6)
    public Model_Common$Image image;

    @RpcFieldTag(id = 7)
    public Model_Common$Video video;

    @RpcFieldTag(id = 8)
    public String comment;

    public static final long serialVersionUID = 0L;
}
