/*
 * When the dialog is shown, sets key_shown_upload_answer_tutor in the activity's prefs so that
 * createUploadTutorDialog returns null from then on.
 */
package com.fenrozo.business.solution

import android.app.Activity
import android.content.DialogInterface
import app.base.utils.storage.prefs.SharedPrefsHelper

class TutorShownListener(
    private val activity: Activity
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        SharedPrefsHelper.getPrefs(activity).putBoolean("key_shown_upload_answer_tutor", true)
    }

}
