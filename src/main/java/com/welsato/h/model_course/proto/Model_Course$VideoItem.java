/*
 * Describes a single course video for RPC, with its id, title, play count, source text and the
 * CourseVideo that pairs the media with a cover. Four fields are repeated lists: teachers, string
 * labels, integer grades and knowledge points. grades is a List<Integer> of boxed values, unlike
 * the single primitive grade in VideoCourseItem.
 */
package com.welsato.h.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Course$VideoItem implements Serializable {
    public static final long serialVersionUID = 0;

    // video ID
    @RpcFieldTag(id = 1)
    public long itemId;

    // video
    @RpcFieldTag(id = 2)
    public Model_Course$CourseVideo video;

    // video title
    @RpcFieldTag(id = 3)
    public String title;

    // 老师信息
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Course$TeacherInfo> teacher;

    // 视频标签
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<String> label;

    // 年级
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> grades;

    // 知识点列表
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Course$KnowledgePoint> knowledgePoints;

    // 播放次数
    @RpcFieldTag(id = 8)
    public long playCount;

    // 视频来源
    @RpcFieldTag(id = 9)
    public String source;

}
