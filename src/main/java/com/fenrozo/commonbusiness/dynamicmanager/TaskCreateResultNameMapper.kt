/*
 * Identity mapping: returns the given string unchanged.
 */
package com.fenrozo.commonbusiness.dynamicmanager

object TaskCreateResultNameMapper:(String) -> String {
  override fun invoke(from: String) = from
}
