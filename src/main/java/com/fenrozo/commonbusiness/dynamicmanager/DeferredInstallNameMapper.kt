/*
 * Identity mapping: any name passed in is returned unchanged.
 */
package com.fenrozo.commonbusiness.dynamicmanager

object DeferredInstallNameMapper:(String) -> String {
  override fun invoke(name: String) = name
}
