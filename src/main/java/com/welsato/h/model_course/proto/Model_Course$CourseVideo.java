/*
 * Pairs a video with its cover image for RPC. The two fields use tags 2 and 3, and no field here
 * carries tag 1.
 */
package com.welsato.h.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.model_comm.proto.Model_Common$Video;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$CourseVideo implements Serializable {
    public static final long serialVersionUID = 0;

    // 视频
    @RpcFieldTag(id = 2)
    public Model_Common$Video video;

    // 封面
    @RpcFieldTag(id = 3)
    public Model_Common$Image image;

}
