/*
 * Satisfies the messaging contract as inert. Setup, login, callback registration and incoming
 * payloads are all ignored.
 */
package com.fenrozo.commonbusiness.service.im

class ImServiceNoop : IImService {
    override fun initIM() {

    }

    override fun loginIM() {

    }

    override fun logoutIM() {

    }

    /**
     * Stores nothing, so a registered callback is never invoked, and removing it later has no
     * effect.
     */
    override fun addCallback(callback: ImServiceCallback) {

    }

    override fun removeCallback(callback: ImServiceCallback) {

    }

    override fun onGetIMMsg(encodeType: String, payload: ByteArray) {

    }

    /**
     * Always false, since loginIM never changes any state.
     */
    override fun isIMLogin() = false

    override fun syncMsgUser() {

    }
}
