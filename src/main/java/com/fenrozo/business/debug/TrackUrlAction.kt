package com.fenrozo.business.debug

import com.fenrozo.common.base.log.Logger2
import com.belnodex.edu.ei.search.ImageSearchApi

class TrackUrlAction(private val fragment: DebugPageFragment): () -> Unit {
    override fun invoke() {
        // A null track URL skips both the handler call and the log.
        fragment.getTrackUrl()?.let {
            ImageSearchApi.handle(it)
            Logger2.show(it)
        }
    }
}
