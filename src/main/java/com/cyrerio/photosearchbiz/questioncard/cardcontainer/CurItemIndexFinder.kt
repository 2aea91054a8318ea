/*
 * An item-visiting callback that compares each item's search item id and correct id with a stored
 * identity. On a match, it writes the segment index into a shared IntRef.
 */
package com.cyrerio.photosearchbiz.questioncard.cardcontainer

import app.search.biz.questioncard.item.QuestionItemIdentity
import com.welsato.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchItem
import kotlin.jvm.internal.Ref

internal class CurItemIndexFinder(private val identity: QuestionItemIdentity,
    private val curItemIndex: Ref.IntRef) :
    Function3<Int, Int, ImageSearchItem, Boolean> {
  /**
   * This returns false only on a match and true otherwise. It stores segmentIndex, not itemIndex.
   * If the callback runs again after a match, a later match overwrites the earlier one.
   */
  override fun invoke(segmentIndex: Int, itemIndex: Int, item: ImageSearchItem) =
      if (identity.searchItemId == item.searchItemId && identity.searchCorrectId == item.searchCorrectId) {
        curItemIndex.element = segmentIndex
        false
      } else true
}
