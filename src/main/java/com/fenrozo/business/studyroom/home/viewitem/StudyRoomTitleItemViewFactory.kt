/*
 * Builds a StudyRoomTitlePresenter around each view it is given, acting as the title row's view
 * factory.
 */
package com.fenrozo.business.studyroom.home.viewitem

import android.view.View
import lib.app.business.studyroom.home.viewitem.StudyRoomTitlePresenter

internal object StudyRoomTitleItemViewFactory: (View) -> StudyRoomTitlePresenter {
    override fun invoke(view: View): StudyRoomTitlePresenter {
        return StudyRoomTitlePresenter(view)
    }

}
