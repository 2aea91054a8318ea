/*
 * Empty handler passed to the .b step of DemoFragment's permission request.
 */
package com.belnodex.edu.ei.ui.demo

internal object PermissionDeniedCallback : com.yanzhenjie.permission.a<List<String>> {
  override fun a(permissions: List<String>) {
    // Do nothing
  }
}
