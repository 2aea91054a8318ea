/*
 * A video item with its id, video, title, teachers, labels, grades, knowledge points, play count
 * and source; four of these fields are lists tagged REPEATED for RPC.
 */
package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Course$VideoItem implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public long itemId;

  @RpcFieldTag(
      id = 2
  )
  public Model_Course$CourseVideo video;

  @RpcFieldTag(
      id = 3
  )
  public String title;

  /**
   * Each of the four lists is null, not empty, when its key is absent.
   */
  @RpcFieldTag(
      id = 4,
      tag = RpcFieldTag.Label.REPEATED
  )
  public List<Model_Course$TeacherInfo> teacher;

  @RpcFieldTag(
      id = 5,
      tag = RpcFieldTag.Label.REPEATED
  )
  public List<String> label;

  /**
   * Uses Integer rather than int because a List cannot hold primitives, so unboxing a null entry
   * throws NullPointerException.
   */
  @RpcFieldTag(
      id = 6,
      tag = RpcFieldTag.Label.REPEATED
  )
  public List<Integer> grades;

  @RpcFieldTag(
      id = 7,
      tag = RpcFieldTag.Label.REPEATED
  )
  public List<Model_Course$KnowledgePoint> knowledgePoints;

  @RpcFieldTag(
      id = 8
  )
  public long playCount;

  @RpcFieldTag(
      id = 9
  )
  public String source;
}
