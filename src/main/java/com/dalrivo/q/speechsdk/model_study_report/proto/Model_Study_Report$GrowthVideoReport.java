/*
 * Video section with a title, a video object, a tag, a description and a commend string, under RPC
 * ids 1 to 5.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Video;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$GrowthVideoReport implements Serializable {
    @RpcFieldTag(id = 1)
    public String title;

    @RpcFieldTag(id = 2)
    public Model_Common$Video video;

    @RpcFieldTag(id = 3)
    public String tag;

    @RpcFieldTag(id = 4)
    public String description;

    /**
     * The field name is used as it stands, and Gson's default naming maps it to a JSON key of the
     * same spelling.
     */
    @RpcFieldTag(id = 5)
    public String commend;

    public static final long serialVersionUID = 0L;
}
