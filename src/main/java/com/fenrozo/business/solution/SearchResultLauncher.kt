/*
 * Implements SearchResultListener by opening PhotoSearchResultActivity for a result with the given
 * extra and request code; SolutionServiceImpl.init installs it as Registry.resultListener.
 */
package com.fenrozo.business.solution

import android.app.Activity
import app.search.core.homework.result.launch.SearchResultListener
import com.fenrozo.business.solution.questioncard.PhotoSearchResultActivity
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra

class SearchResultLauncher : SearchResultListener {
    override fun launch(activity: Activity, extra: ImageSearchResultExtra, requestCode: Int) {
        PhotoSearchResultActivity.startForResult(activity, extra, requestCode)
    }

}
