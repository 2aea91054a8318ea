/*
 * Click handler that opens the "//debug/debug" route through Router, using the application
 * instance as context.
 */
package com.fenrozo.business.debug.monitor

import android.view.View

import com.fenrozo.common.utility.context.BaseApplication

import app.router.Router

val OpenDebugPageAction: (View) -> Unit = {
	Router.build(BaseApplication.instance, "//debug/debug")
		.open()
}
