/*
 * Supplies the RNDIS manager with sessions by returning a new RndisController from each
 * createSession call.
 */
package com.fenrozo.business.finger.word.page

import app.camera.rndis.RndisController
import app.camera.rndis.RndisSession
import app.camera.rndis.RndisSessionFactory

class DeviceStateProvider : RndisSessionFactory {
    override fun createSession(): RndisSession {
        return RndisController()
    }
}
