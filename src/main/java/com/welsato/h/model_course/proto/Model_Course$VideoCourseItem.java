/*
 * Describes one video course card: a nested VideoItem holding the video, plus grade, subject, spu
 * id, product cover, address and click settings. CourseCell reaches it through
 * VideoCourseCell.item. Grade here is one int, while VideoItem keeps a list of grades.
 */
package com.welsato.h.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$VideoCourseItem implements Serializable {
    public static final long serialVersionUID = 0;

    // item ID
    @RpcFieldTag(id = 1)
    public long itemId;

    // 其他信息
    @RpcFieldTag(id = 2)
    public Model_Course$VideoItem videoItem;

    // 年级
    @RpcFieldTag(id = 3)
    public int grade;

    // 学科
    @RpcFieldTag(id = 4)
    public Model_Course$Subject subject;

    // spuid
    @RpcFieldTag(id = 5)
    public long spuId;

    // 产品图片
    @RpcFieldTag(id = 6)
    public Model_Common$Image productCover;

    // 产品地址
    @RpcFieldTag(id = 7)
    public String address;

    // 课程配置
    @RpcFieldTag(id = 8)
    public Model_Course$CourseSettings settings;

}
