/*
 * When run, gets the ISolutionService instance from b.b and passes a.e.a() to its init method.
 */
package com.fenrozo.business.main.init

import com.fenrozo.commonbusiness.service.solution.ISolutionService

import d.b.a.b.m.a
import d.c.b.a.m.g
import d.c.t.a.b

class PhotoSearchTask : g() {

    override fun run() {
        b.b(ISolutionService::class.java).init(a.e.a())
    }

}
