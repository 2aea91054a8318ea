/*
 * On each call, returns the display view of the fragment's current item fragment, or null when
 * currentItemFragment returns null.
 */
package com.cyrerio.photosearchbiz.questioncard.cardcontainer

import android.view.View
import app.search.biz.questioncard.container.QuestionCardContainerFragment

internal class BehaviorViewProvider(private val fragment: QuestionCardContainerFragment) : Function0<View?> {
  override fun invoke(): View? = fragment.currentItemFragment()?.displayView
}
