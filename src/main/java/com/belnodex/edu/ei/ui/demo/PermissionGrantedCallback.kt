/*
 * Empty handler passed after the permission list in DemoFragment's request chain.
 */
package com.belnodex.edu.ei.ui.demo

internal object PermissionGrantedCallback : com.yanzhenjie.permission.a<List<String>> {
  override fun a(permissions: List<String>) {
    // Do nothing
  }
}
