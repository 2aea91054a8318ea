/*
 * Inert implementation: the counter always reads 0 and drops writes, and the home entry never
 * shows.
 */
package com.fenrozo.commonbusiness.service.onlineanswer

class OnlineAnswerServiceNoop : IOnlineAnswerService {

    override var submitSucessCount: Int
        get() = 0
        set(value) {}
    
    override fun isHomeOnlineEntryShouldShow(): Boolean {
        return false
    }

    override fun setHomeOnlineEntryShow(show: Boolean) {

    }

}
