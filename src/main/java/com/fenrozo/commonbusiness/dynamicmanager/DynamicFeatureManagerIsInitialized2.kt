/*
 * Exposes DynamicFeatureManager's mApplicationContext as a bound mutable property reference, so
 * reflective code can read and write that field on one receiver.
 */
package com.fenrozo.commonbusiness.dynamicmanager

import android.content.Context
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

class DynamicFeatureManagerIsInitialized2(receiver: DynamicFeatureManager) : MutablePropertyReference0(receiver) {
  override fun get() = (receiver as DynamicFeatureManager).mApplicationContext

  /**
   * A value that is not a Context fails the cast and throws.
   */
  override fun set(value: Any?) {
    (receiver as DynamicFeatureManager).mApplicationContext = value as Context
  }

  override fun getName() = "mApplicationContext"

  override fun getOwner() = Reflection.getOrCreateKotlinClass(DynamicFeatureManager::class.java)

  /**
   * JVM getter signature that ties this reference to mApplicationContext.
   */
  override fun getSignature() = "getMApplicationContext()Landroid/content/Context;"
}
