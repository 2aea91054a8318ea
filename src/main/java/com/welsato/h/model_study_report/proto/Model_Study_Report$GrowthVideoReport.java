/*
 * Growth video section of a report: a title, a common video, a tag, a description and a commend
 * string, tagged 1 to 5 on the wire.
 */
package com.welsato.h.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Video;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$GrowthVideoReport implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String title;

    @RpcFieldTag(id = 2)
    public Model_Common$Video video;

    @RpcFieldTag(id = 3)
    public String tag;

    @RpcFieldTag(id = 4)
    public String description;

    @RpcFieldTag(id = 5)
    public String commend;

}
