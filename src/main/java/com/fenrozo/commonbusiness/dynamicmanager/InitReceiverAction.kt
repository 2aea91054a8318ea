/*
 * Configuration callback that leaves the given InitConfigBuilder unchanged.
 */
package com.fenrozo.commonbusiness.dynamicmanager

import com.feature.dynamic.install.api.config.builder.InitConfigBuilder

object InitReceiverAction:(InitConfigBuilder) -> Unit {
  override fun invoke(receiver: InitConfigBuilder) {

  }
}
