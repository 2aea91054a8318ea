/*
 * A reference object bound to a single QuestionCardContainerFragment that exposes that fragment's
 * behavior as a mutable Kotlin property. getName, getOwner and getSignature report the property
 * and getter it stands for, while get and set delegate directly to the fragment's field.
 */
package com.cyrerio.photosearchbiz.questioncard.cardcontainer

import android.view.View
import app.search.biz.questioncard.container.QuestionCardContainerFragment
import com.cyrerio.photosearchbiz.core.widget.bottomsheet.HBottomSheetBehavior
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class BehaviorReferenceForIsCardStaticExpand(receiver: QuestionCardContainerFragment) :
    MutablePropertyReference0(receiver) {
  override fun getName(): String {
    return "behavior"
  }

  override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(QuestionCardContainerFragment::class.java)

  override fun getSignature(): String {
    return "getBehavior()Lcom/cyrerio/photosearchbiz/core/widget/bottomsheet/HBottomSheetBehavior;"
  }

  override fun get() = (receiver as QuestionCardContainerFragment).behavior

  /**
   * The value is cast to HBottomSheetBehavior<View>?, so null is accepted and clears the behavior.
   * A non-null value of another class throws ClassCastException.
   */
  override fun set(value: Any?) {
    (receiver as QuestionCardContainerFragment).behavior = value as HBottomSheetBehavior<View>?
  }
}
