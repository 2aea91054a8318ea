/*
 * Plays a scan animation over a cached bitmap, placed and sized to match where the image is shown.
 * newInstance stores the bounds provider and an optional listener in shared registries. On view
 * creation the fragment reads the screen degree, offsets the scan container by thumbnail or
 * preview bounds depending on orientation, shows the cached secondary bitmap and queues the
 * animation. The animation waits until the image view is laid out, sizes the ScanView to the
 * image's displayed size, and picks the scan direction from the degree just before the next draw.
 * The listener receives onHidden on each resume and onShown when the view is destroyed.
 */
package com.cyrerio.photosearchbiz.photosearch.core.scan

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.common4.ThreadUtils2.postToMainIfAlive as ui
import app.common4.ViewUtilsKt
import app.common4.ViewUtilsKt.isScreenPortrait
import app.lib.module.photosearch.api.bounds.BoundsCallback
import app.lib.module.photosearch.api.bounds.BoundsProvider
import app.lib.module.photosearch.api.registry.ConfigRegistry
import app.lib.module.photosearch.api.registry.ListenerRegistry
import app.util4.ScreenUtils
import com.bytedance.uikit.scan.ScanView
import com.belnodex.edu.ei.R
import teldalix.cache.BitmapCache

class PhotoScanFragment : Fragment() {

    var isScreenPortrait = true // 屏幕是否为竖屏状态
    /**
     * Rotation in degrees read from the arguments; 0, 90 and 270 choose distinct scan setups, and
     * any other value behaves like 0.
     */
    var screenDegree = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.search_fragment_scan_new, container, false)
    }

    override fun onDestroyView() {
        // Reports onShown to the registered listener, if one is set, then stops the scan and
        // cancels any running view animation before the view is released.
        ListenerRegistry.instance.boundsListener?.onShown()
        requireView().findViewById<ScanView>(R.id.scan_sv_search).stopScan()
        requireView().findViewById<ScanView>(R.id.scan_sv_search).animate().cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        // Sends onHidden on every resume, pairing with the onShown sent in onDestroyView.
        ListenerRegistry.instance.boundsListener?.onHidden()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must come first, because initView reads isScreenPortrait when it chooses the
        // bounds, and the animation later reads screenDegree.
        initData()
        initView()
    }

    private fun initData() {
        isScreenPortrait = isScreenPortrait(requireActivity())
        // If there are no arguments or the key is missing, screenDegree stays 0.
        arguments?.run {
            screenDegree = getInt(EXTRA_SCREEN_DEGREE, 0)
        }

    }

    private fun initView() {
        ScreenUtils.addStatusBarPadding(requireView().findViewById<RelativeLayout>(R.id.scan_fl_root))
        initScanSearchView()
    }

    private fun initScanViewSize(onReady: () -> Unit) {
        // If the image view is missing, this returns without calling onReady, so the scan never
        // starts.
        val searchImage = requireView().findViewById<ImageView>(R.id.scan_iv_search) ?: return
        // The image matrix and drawable bounds are only meaningful after layout; before that, the
        // same sizing runs once on the next layout change.
        if (ViewCompat.isLaidOut(searchImage) && !searchImage.isLayoutRequested) {
            val value = FloatArray(10)
            requireView().findViewById<ImageView>(R.id.scan_iv_search)?.imageMatrix?.run {
                getValues(value)
                // The displayed size is the matrix scale times the drawable's bounds, so scale 0.5
                // on a 1080 x 1920 bitmap gives 540 x 960. Without a drawable the factor falls
                // back to 1, and the size equals the bare scale value.
                val viewWidth =
                    value[Matrix.MSCALE_X] * (requireView().findViewById<ImageView>(R.id.scan_iv_search)?.drawable?.bounds?.width() ?: 1)
                val viewHeight =
                    value[Matrix.MSCALE_Y] * (requireView().findViewById<ImageView>(R.id.scan_iv_search)?.drawable?.bounds?.height() ?: 1)

                requireView().findViewById<ScanView>(R.id.scan_sv_search).layoutParams.width = viewWidth.toInt()
                requireView().findViewById<ScanView>(R.id.scan_sv_search).layoutParams.height = viewHeight.toInt()
                // Reassigning the same params object makes the view request a layout with the new
                // width and height.
                requireView().findViewById<ScanView>(R.id.scan_sv_search).layoutParams = requireView().findViewById<ScanView>(R.id.scan_sv_search).layoutParams
                requireView().findViewById<ScanView>(R.id.scan_sv_search)?.run {
                    // The ScanView gets the same truncated size that was applied to its layout.
                    setScanSize(viewWidth.toInt(), viewHeight.toInt())
                }
                // onReady runs only after sizing, so direction setup and scanning always see the
                // final size.
                onReady.invoke()
            }

        } else {
            searchImage.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so sizing and onReady run a single time.
                    v?.removeOnLayoutChangeListener(this)
                    val value = FloatArray(10)
                    requireView().findViewById<ImageView>(R.id.scan_iv_search)?.imageMatrix?.run {
                        getValues(value)
                        val viewWidth =
                            value[Matrix.MSCALE_X] * (requireView().findViewById<ImageView>(R.id.scan_iv_search)?.drawable?.bounds?.width() ?: 1)
                        val viewHeight =
                            value[Matrix.MSCALE_Y] * (requireView().findViewById<ImageView>(R.id.scan_iv_search)?.drawable?.bounds?.height() ?: 1)

                        requireView().findViewById<ScanView>(R.id.scan_sv_search).layoutParams.width = viewWidth.toInt()
                        requireView().findViewById<ScanView>(R.id.scan_sv_search).layoutParams.height = viewHeight.toInt()
                        requireView().findViewById<ScanView>(R.id.scan_sv_search).layoutParams =
                            requireView().findViewById<ScanView>(R.id.scan_sv_search).layoutParams

                        requireView().findViewById<ScanView>(R.id.scan_sv_search)?.run {
                            setScanSize(viewWidth.toInt(), viewHeight.toInt())
                        }
                        onReady.invoke()
                    }
                }
            })
        }
    }

    private fun initScanSearchView() {
        updateLayoutMarginParams(requireView().findViewById<FrameLayout>(R.id.scan_fl_scan_container))

        // Uses the shared secondary bitmap if one is cached; if none is, no bitmap is set here.
        val bitmap = BitmapCache.secondaryBitmap
        bitmap?.let {
            ViewUtilsKt.getSafeDensityBitmap(it)
            requireView().findViewById<ImageView>(R.id.scan_iv_search)?.setImageBitmap(it)
        }

        // startAnim is deferred through postToMainIfAlive with the view lifecycle owner rather
        // than run inline.
        ui(viewLifecycleOwner) {
            startAnim()
        }

    }

    private fun updateLayoutMarginParams(container: View?) {
        container?.run {
            val marginLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            // Portrait uses the thumbnail bounds and landscape the preview bounds, both from the
            // provider registered in newInstance.
            val bounds: RectF = if (isScreenPortrait) {
                ConfigRegistry.instance.boundsProvider.getThumbnailBounds()
            } else {
                ConfigRegistry.instance.boundsProvider.getPreviewBounds()
            }
            // Each bounds value becomes the matching margin, truncated by toInt; for example, a
            // left of 12.7 gives a 12 px left margin.
            marginLayoutParams.setMargins(
                bounds.left.toInt(),
                bounds.top.toInt(),
                bounds.right.toInt(),
                bounds.bottom.toInt()
            )
            this.layoutParams = marginLayoutParams
        }
    }

    /**
     * Sizing runs first; direction setup and startScan wait for the image view's next pre-draw, so
     * the scan starts with its final size.
     */
    fun startAnim() {
        initScanViewSize {
            OneShotPreDrawListener.add(requireView().findViewById<ImageView>(R.id.scan_iv_search)) {
                // 0 gives a vertical scan that does not start from the bottom, 90 a horizontal
                // scan with setStartFromBottom(true), and 270 a horizontal scan with it false;
                // unknown degrees reuse the 0 setup.
                when (screenDegree) {
                    0 -> {
                        requireView().findViewById<ScanView>(R.id.scan_sv_search)?.setVertical(true)
                        requireView().findViewById<ScanView>(R.id.scan_sv_search)?.setStartFromBottom(false)
                    }
                    90 -> {
                        requireView().findViewById<ScanView>(R.id.scan_sv_search)?.setVertical(false)
                        requireView().findViewById<ScanView>(R.id.scan_sv_search)?.setStartFromBottom(true)
                    }
                    270 -> {
                        requireView().findViewById<ScanView>(R.id.scan_sv_search)?.setVertical(false)
                        requireView().findViewById<ScanView>(R.id.scan_sv_search)?.setStartFromBottom(false)
                    }
                    else -> {
                        requireView().findViewById<ScanView>(R.id.scan_sv_search)?.setVertical(true)
                        requireView().findViewById<ScanView>(R.id.scan_sv_search)?.setStartFromBottom(false)
                    }
                }
                requireView().findViewById<ScanView>(R.id.scan_sv_search)?.run {
                    startScan()
                }
            }
        }
    }

    companion object {
        const val TAG = "Search_PhotoScanFragment"

        const val EXTRA_SCREEN_DEGREE = "extra_screen_degree"

        /**
         * Sets the bounds provider in the shared registry before the fragment exists; a null
         * listener leaves any listener registered earlier in place.
         */
        fun newInstance(screenDegree: Int, config: BoundsProvider, listener: BoundsCallback?): PhotoScanFragment {
            ConfigRegistry.instance.boundsProvider = config
            listener?.let {
                ListenerRegistry.instance.setBoundsListener(it)
            }
            return PhotoScanFragment().apply {
                arguments = createArguments(screenDegree)
            }
        }

        /**
         * Only the degree goes into the bundle; the provider and listener are kept in the
         * registries instead.
         */
        fun createArguments(screenDegree: Int): Bundle {
            return Bundle().apply {
                putInt(EXTRA_SCREEN_DEGREE, screenDegree)
            }
        }
    }

}
