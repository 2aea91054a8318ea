/*
 * Exposes DynamicFeatureManager's mKeva as a bound mutable property reference, so reflective code
 * can read and write that field on one receiver.
 */
package com.fenrozo.commonbusiness.dynamicmanager

import com.fenrozo.common.utility.kv.SpWrapper
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

class DynamicFeatureManagerIsInitialized1(receiver: DynamicFeatureManager) : MutablePropertyReference0(receiver) {
  override fun get() = (receiver as DynamicFeatureManager).mKeva

  /**
   * A value that is not an SpWrapper fails the cast and throws.
   */
  override fun set(value: Any?) {
    (receiver as DynamicFeatureManager).mKeva = value as SpWrapper
  }

  override fun getName() = "mKeva"

  override fun getOwner() = Reflection.getOrCreateKotlinClass(DynamicFeatureManager::class.java)

  /**
   * JVM getter signature that ties this reference to mKeva.
   */
  override fun getSignature() = "getMKeva()Lcom/fenrozo/common/utility/kv/SpWrapper;"
}
