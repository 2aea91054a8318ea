/*
 * Inert implementation: no model is loaded or released, and photoRectify returns 0 without reading
 * the Bitmap or writing outConfidence.
 */
package com.fenrozo.commonbusiness.service.rectify

import android.content.res.AssetManager
import android.graphics.Bitmap

class PhotoRectifyServiceNoop : IPhotoRectifyService {

    override fun initModel(assets: AssetManager, modelIndex: Int) {

    }

    override fun photoRectify(source: Bitmap, outConfidence: FloatArray): Int {
        return 0
    }

    override fun releaseModel() {

    }
}
