/*
 * Adds no overrides to CameraCallback; the internal constructor keeps creation inside this module.
 */
package com.belnodex.edu.ei.ui.camera

import com.bytedance.edu.em.android.lib.camera.config.callback.CameraCallback

class CameraActivityCallback internal constructor(): CameraCallback {

    // 底层库默认实现其中的方法
    // 我们有需要可以实现其中的方法进行扩展

}
