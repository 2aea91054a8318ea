package com.fenrozo.business.debug.monitor

import android.view.View

import com.fenrozo.common.utility.context.BaseApplication

import com.foundation.router.core.Router

/**
 * Opens the "//debug/debug" route from the application context, so it does not depend on which
 * view was clicked.
 */
val OpenDebugPageAction: (View) -> Unit = {
	Router.build(BaseApplication.get(), "//debug/debug")
		.open()
}
