/*
 * A function object that takes a View and holds a LoadLoginStatus instance.
 */
package com.fenrozo.commonbusiness.context.load

import android.view.View

class LoadLoginStatusOnBindView1(val outer: LoadLoginStatus) : (View) -> Unit {
  override fun invoke(view: View) {
    throw NullPointerException()
  }
}
