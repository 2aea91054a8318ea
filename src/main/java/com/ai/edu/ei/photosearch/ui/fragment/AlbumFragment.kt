/*
 * Shows the image at the navigation argument path in a crop view and lets the user rotate it, crop
 * it and search the cropped part through AlbumViewModel. When the view model reports hint state 2
 * or 3, a strong notice appears. It is hidden after three seconds by a delayed handler message, by
 * any touch the activity reports, or by any other hint state. While the scan state is
 * CameraStateScanning, the controls are hidden and the crop view is disabled. The view model is
 * created in inflateBinding, and the handler is created before any observer can call showHint or
 * hideHint.
 */
package com.ai.edu.ei.photosearch.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.ai.edu.ei.photosearch.R
import com.ai.edu.ei.photosearch.activity.PhotoSearchActivity
import com.ai.edu.ei.photosearch.databinding.FragmentAlbumBinding
import com.ai.edu.ei.photosearch.tracking.event.Analytics
import com.ai.edu.ei.photosearch.util.BitmapUtils2
import com.ai.edu.ei.photosearch.util.CameraState.CameraStateScanning
import com.ai.edu.ei.photosearch.util.ViewUtils
import com.ai.edu.ei.photosearch.util.setClickListener
import com.ai.edu.ei.photosearch.viewmodel.AlbumViewModel
import com.ai.em.EmLogEx.LogUtils
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class AlbumFragment : BaseFragment<FragmentAlbumBinding>() {

    private lateinit var viewModel: AlbumViewModel

    private val args: AlbumFragmentArgs by navArgs()

    /**
     * Assigned in onViewCreated before the observers are registered, because showHint and hideHint
     * both use it; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var handler: HideHintHandler

    companion object

    /**
     * Restores the normal hint text and crop-view notice, and cancels any pending auto-hide
     * message so it cannot fire again later.
     */
    private fun hideHint() {
        ViewUtils.hideView(binding.noticeHint)

        // 恢复蒙版文本和提示语
        binding.hint.setText(R.string.hint_album_normal)

        binding.mCropView.applyNormalNotice()
        handler.removeMessages(1)

    }

    /**
     * Shows the strong notice and schedules message 1, which HideHintHandler turns into a hideHint
     * call.
     */
    private fun showHint(){
        ViewUtils.showView(binding.noticeHint)
        binding.mCropView.applyStrongNotice()

        // 保持3秒
        handler.removeMessages(1)
        // The removeMessages just above restarts the window instead of stacking timers: a hint
        // shown at t=0 and again at t=2s hides at t=5s, not t=3s.
        handler.sendEmptyMessageDelayed(1, 3_000L)

    }

    /**
     * Adds a 5x5 px red view to the crop view, offset from its top-left by the given margins.
     */
    private fun addMarkerAt(x: Int, y: Int) {
        val marker = View(requireContext()).apply {
            layoutParams = ViewGroup.MarginLayoutParams(5, 5).apply {
                marginStart = x
                topMargin = y
            }
            setBackgroundColor(Color.RED)
        }
        binding.mCropView.addView(marker)
    }

    private fun AlbumFragment.setCropListener(){
        binding.mCropView.setonCropChangedOnTouchUpListener { Analytics.log("album") }
    }

    /**
     * If the bitmap fails to load, the screen exits. Otherwise the bitmap is set, centering is
     * queued, and then the crop zone is set to the crop view's full bounds.
     */
    private fun AlbumFragment.loadCropImage(){
        val bitmap = BitmapUtils2.BitmapLoader.load(args.imagePath)
        if (bitmap == null) {
            LogUtils.e("bitmap is null!")
            exitAlbum()
        } else {
            binding.mCropView.setImageBitmap(bitmap)
            centerCropRect()
            // Taken from viewLifecycleOwner, so the launched coroutine is cancelled when the view
            // is destroyed. post lets width and height reflect layout rather than their pre-layout
            // zero.
            val scope = viewLifecycleOwner.lifecycleScope
            binding.mCropView.post {
                scope.launch {
                    binding.mCropView.setCropZone(
                        Rect(
                            0,
                            0,
                            binding.mCropView.width,
                            binding.mCropView.height
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs after layout and marks the top-left corner of the centered image; for example, a
     * 1080x1920 view showing a 1000x800 image puts the marker at (40, 560).
     */
    private fun AlbumFragment.centerCropRect() {
        binding.mCropView.post {
            val width =
                resources.getDimensionPixelSize(R.dimen.photo_crop_init_width)
            val height =
                resources.getDimensionPixelSize(R.dimen.photo_crop_init_height)
            val (w, h) = binding.mCropView.let { it.showImageWidth to it.showImageHeight }
            val (vw, vh) = binding.mCropView.let { it.width.toFloat() to it.height.toFloat() }
            addMarkerAt(((vw - w) / 2).toInt(), ((vh - h) / 2).toInt())

            val leftPart = ((binding.mCropView.width - w) / 2f).toInt()
            val rightPart = minOf(leftPart, (binding.mCropView.width - width) / 2)

            val right = (vw - w) / 2 + w
            val left = minOf(right, (binding.mCropView.width - width) / 2 + w)
        }
    }

    /**
     * Holds the fragment through a WeakReference, so a pending delayed message does not keep it
     * reachable. The no-argument Handler binds to the creating thread's looper, which here is the
     * main thread in onViewCreated.
     */
    class HideHintHandler(fragment : AlbumFragment): Handler() {
        private val hostRef = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                val host = hostRef.get() ?: return
                // Hides only while the fragment is attached and its activity is alive, since
                // hideHint touches the binding; otherwise the message is dropped.
                if (host.isAdded && !host.isRemoving) {
                    if (host.activity == null || host.activity!!.isFinishing || host.activity!!.isDestroyed) return

                    host.hideHint()

                }
            }
        }
    }

    /**
     * Hint 2 is an empty search result and hint 3 a network error; each sets its own texts and
     * shows the strong notice.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun AlbumFragment.observeViewModel() {
        viewModel.hintState.observe(viewLifecycleOwner) { hint ->
            when (hint) {
                2 -> {  //搜索结果为零
                    binding.noticeHintText.setText(R.string.strength_notice_hint_empty_result)
                    binding.hint.setText(R.string.hint_empty_result)
                    showHint()
                }
                3 -> {  //网络异常
                    binding.noticeHintText.setText(R.string.strength_notice_hint_network_error)
                    binding.hint.setText(R.string.hint_network_error)
                    showHint()
                }
                else -> {
                    // hideHint then sets hint_album_normal, so that text is what remains visible.
                    binding.hint.setText(R.string.hint_camera_normal)
                    hideHint()
                }
            }
        }

        (activity as PhotoSearchActivity).touchEvents.observe(viewLifecycleOwner) {
            // Any touch reported by the activity dismisses the hint early. The cast requires the
            // host to be PhotoSearchActivity.
            hideHint()
        }
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.setFragmentActive(this@AlbumFragment, false)
    }

    /**
     * The handler must exist before loadCropImage and the observers, because hint updates
     * delivered on observe call into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handler = HideHintHandler(this@AlbumFragment)

        loadCropImage()

        binding.btnBack.setClickListener {
            exitAlbum()
        }

        binding.btnFinish.setClickListener {
            exitAlbum()
        }

        binding.btnReversal.setClickListener {
            binding.mCropView.rotateImage(90)
        }

        binding.btnPicSearch.setOnClickListener {
            // Searches whatever region the crop view currently yields, including any rotation
            // applied by btnReversal.
            viewModel.search(binding.mCropView.croppedImage)
        }

        // While scanning, the crop view is disabled so the crop cannot change mid-search; any
        // other state restores it and the controls.
        viewModel.scanState.observe(viewLifecycleOwner) { state ->
            if (state == CameraStateScanning) {
                binding.mCropView.startScanAnim()
                binding.mCropView.isEnabled = false
                ViewUtils.hideDuringScan(binding.btnBack)
                ViewUtils.hideDuringScan(binding.btnPicSearch)
                ViewUtils.hideDuringScan(binding.btnReversal)
                ViewUtils.hideDuringScan(binding.hint)
            } else {
                binding.mCropView.stopScanView()
                binding.mCropView.isEnabled = true
                ViewUtils.showView(binding.btnBack)
                ViewUtils.showView(binding.btnPicSearch)
                ViewUtils.showView(binding.btnReversal)
                ViewUtils.showView(binding.hint)
            }
        }

        observeViewModel()

        setCropListener()

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAlbumBinding {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // survives configuration changes.
        viewModel = ViewModelProvider(this).get(AlbumViewModel::class.java)
        viewModel.attach(this)
        return FragmentAlbumBinding.inflate(inflater, container, false)

    }
}
