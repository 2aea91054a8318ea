/*
 * Holds one answer-list row as a Serializable data class.
 */
package com.fenrozo.commonbusiness.database.onlineanswer

import java.io.Serializable

data class AnswerListEntity(
  var id: Int,
  var questionId: Long? = null,
  var listTitle: String? = null,
  var submitTime: Long? = null,
  var answerTime: Long? = null,
  //答疑类型
  var answerType: Int? = null,
  //标记问题的状态
  var questionStatus: Int? = null,
  //问题图片路径
  var questionImgUrl: String? = null,
  var itemId: Long? = null,
  //是否已经阅读过
  var hasRead: Boolean? = false,
  var listSubTitle: String? = null,
  var showShare: Boolean? = true,
  var answerContent: String? = null
) : Serializable {
  /**
   * The no-argument constructor gives every field a non-null default (zeros, empty strings),
   * unlike the primary constructor, which leaves most fields null.
   */
  constructor() : this(0, 0L, "", 0L, 0L, 0, 0, "", 0L, false, "", true, "")
}
