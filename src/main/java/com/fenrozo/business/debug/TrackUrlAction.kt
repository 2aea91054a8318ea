/*
 * When the fragment has a track URL, passes it to ImageSearchApi.handle and then shows it in a
 * toast; null does nothing.
 */
package com.fenrozo.business.debug

import app.toast.ToastUtil
import com.belnodex.edu.ei.search.ImageSearchApi

class TrackUrlAction(private val fragment: DebugPageFragment): () -> Unit {
    override fun invoke() {
        fragment.getTrackUrl()?.let {
            ImageSearchApi.handle(it)
            ToastUtil.showShort(it)
        }
    }
}
