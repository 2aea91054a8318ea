/*
 * Function object that switches NewUserGuidePrefs to enabled whenever it is invoked.
 */
package com.fenrozo.business.studyroom

import app.common.guide.GuideBuilder
import app.prefs.store.NewUserGuidePrefs

object EnableSettingHandler : (GuideBuilder) -> Unit {
    override fun invoke(it: GuideBuilder) {
        enableSetting(it)
    }

    /**
     * Ignores the builder it receives.
     */
    fun enableSetting(it: GuideBuilder) {
        NewUserGuidePrefs.instance.setEnabled(true)
    }
}
