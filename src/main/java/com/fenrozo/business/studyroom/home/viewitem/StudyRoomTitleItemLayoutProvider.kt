/*
 * Supplies the title row's layout resource id to its presenter creator.
 */
package com.fenrozo.business.studyroom.home.viewitem

import com.belnodex.edu.ei.R

internal object StudyRoomTitleItemLayoutProvider: () -> Int {
    override fun invoke(): Int {
        return R.layout.studyroom_home_title_item
    }
}
