/*
 * Turns PhotoActivity into a camera screen that a fragment opens for a result, supplying its own
 * callback and a config with padding turned off.
 */
package com.belnodex.edu.ei.ui.camera

import android.content.Intent

import androidx.fragment.app.Fragment

import com.bytedance.edu.em.android.lib.camera.config.CameraConfig
import com.bytedance.edu.em.android.lib.camera.config.callback.CameraCallback
import com.bytedance.edu.em.android.lib.camera.custom.activity.PhotoActivity

class CameraActivity : PhotoActivity() {

    companion object {

        /**
         * The result comes back to this fragment's onActivityResult under the same requestCode;
         * requireContext throws if the fragment is not attached.
         */
        fun startForResult(fragment: Fragment, requestCode: Int) {
            Intent(fragment.requireContext(), CameraActivity::class.java).also {
                fragment.startActivityForResult(it, requestCode)
            }
        }

    }

    /**
     * Each call builds a new callback instance.
     */
    override fun createCameraCallback(): CameraCallback {
        return CameraActivityCallback()
    }

    override fun createCameraConfig(): CameraConfig {
        // Only the last option is set; the others keep their defaults
        return CameraConfig(
                padding = false
        )
    }

}
