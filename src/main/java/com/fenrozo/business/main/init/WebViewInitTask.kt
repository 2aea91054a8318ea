/*
 * When run, gets the IWebService instance from b.b and passes a.e.a() to its initWebView method.
 */
package com.fenrozo.business.main.init

import com.fenrozo.commonbusiness.service.web.IWebService

import d.b.a.b.m.a
import d.c.b.a.m.g
import d.c.t.a.b

class WebViewInitTask : g(){

    override fun run() {
        b.b(IWebService::class.java).initWebView(a.e.a())
    }

}
