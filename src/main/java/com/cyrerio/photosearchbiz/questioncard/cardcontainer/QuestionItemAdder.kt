/*
 * An item-visiting callback that turns each (segment index, item index, item) triple into a
 * question item through the fragment's createQuestionItem and appends it to questionItems. It
 * always returns true.
 */
package com.cyrerio.photosearchbiz.questioncard.cardcontainer

import app.search.biz.questioncard.container.QuestionCardContainerFragment
import com.welsato.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchItem

internal class QuestionItemAdder(
    private val fragment: QuestionCardContainerFragment) : Function3<Int, Int, ImageSearchItem, Boolean> {
  override fun invoke(segmentIndex: Int, itemIndex: Int, item: ImageSearchItem): Boolean {
    fragment.questionItems.add(fragment.createQuestionItem(segmentIndex, itemIndex, item))
    return true
  }
}
