/*
 * A camera layer fragment that shares a SensorViewModel with its parent fragment, wires the camera
 * view to that model and binds the camera only after camera permission is granted. It also sets
 * the look of the status and navigation bars. onCreateView must create the model and hand it the
 * camera view and this layer before onViewCreated runs initSensor and then startCameraFlow. The
 * permissionGranted LiveData links the two classes: the model writes it, and the layer's observer
 * calls bindCameraView when it becomes true. The keep-screen-on flag is set on view creation and
 * on resume, and cleared on pause.
 */
package com.cyrerio.photosearchbiz.homwork.search.layers.core.sensor

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.homwork.search.PhotoSearchActivity
import kotlinx.android.synthetic.main.camera_control_layers_sensor.*
import lib.search.core.photo.kit.camera.layers.sensor.EventQueueObserver
import lib.search.core.photo.kit.camera.layers.sensor.LastBitmapObserver
import lib.search.core.photo.kit.rom.MiuiChecker
import lib.search.core.photo.kit.ui.dialog.PermissionHintDialog
import lib.search.core.photo.kit.ui.layer.BaseLayer
import lib.search.core.photo.kit.ui.viewmodel.BaseViewModel
import lib.ui.system.bar.utils.StatusBarUtils

open class SensorLayer : BaseLayer() {
    /**
     * Kept so onDestroy can dismiss the hint dialog if it is still showing.
     */
    private var permissionDialog: PermissionHintDialog? = null
    /**
     * Dialog supplied by the host activity's config; it is also dismissed in onDestroy.
     */
    private var cameraDialog: PermissionHintDialog? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var model: SensorViewModel

    override fun onDestroy() {
        super.onDestroy()
        permissionDialog?.dismiss()
        cameraDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun createViewModel(): BaseViewModel {
        // Scoping to the parent fragment's store means every layer under the same parent gets the
        // same SensorViewModel instance.
        return ViewModelProvider(
            requireParentFragment().viewModelStore,
            SensorViewModel.SensorViewModelFactory(
                requireActivity().application
            )
        ).get(SensorViewModel::class.java)
    }

    /**
     * Builds and shows a hint dialog that cannot be cancelled. Only the i_known button starts the
     * permission request; dialog_close only dismisses it, so the camera stays unbound until
     * permission is requested some other way.
     */
    open fun buildPermissionHintDialog(): Dialog {
        permissionDialog = PermissionHintDialog(requireActivity()).apply {
            setContentView(R.layout.photo_search_permission_hint)
            setCancelable(false)
            setClickGroupListener({
                when (it.id) {
                    R.id.dialog_close -> {
                        permissionDialog?.dismiss()
                    }
                    R.id.i_known -> {
                        model.applyPermission()
                        permissionDialog?.dismiss()
                    }
                    else -> {}
                }
            }, R.id.dialog_close, R.id.i_known)
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            show()
        }
        return permissionDialog!!
    }

    /**
     * Needs model and the inflated view. The camera follows this layer's lifecycle and pushes its
     * events into the model's shared queue.
     */
    fun bindCameraView() {
        camera_view.apply {
            setLifecycleOwner(this@SensorLayer)
            setEventQueue(model.eventQueue)
            model.eventQueue.addCallback(EventQueueObserver(this@SensorLayer))
        }
        // Hides the hint that onViewCreated showed when permission was missing.
        no_permission_hint.visibility = View.GONE
    }

    /**
     * The observer is registered whether or not permission is missing. initSensor has already
     * seeded permissionGranted, and LiveData gives a new observer the latest value, so an already
     * granted permission binds the camera at once.
     */
    fun startCameraFlow() {
        if (!model.hasCameraPermission()) {
            if (isPermissionHintEnabled()) {
                buildPermissionHintDialog()
            } else {
                model.applyPermission()
            }
        }
        // Each call registers one more observer, so each later true value triggers bindCameraView
        // once per call.
        model.permissionGranted.observe(viewLifecycleOwner, Observer {
            if (it) {
                bindCameraView()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupLayer()
        // Must run before startCameraFlow so permissionGranted holds the real permission state.
        model.initSensor()
        val activity: Activity? = requireActivity()
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR requires API 23.
        if (Build.VERSION.SDK_INT >= 23 && activity != null && activity.window.decorView != null) {
            StatusBarUtils.setSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            // MIUI keeps the status bar icon mode in its own extra window flags
            try {
                val window = activity.window
                if (window != null) {
                    // MiuiChecker caches the probe. The first run looks up miui.os.Build by
                    // reflection, and a failed lookup leaves isMiui unchanged.
                    val isMiui = if (MiuiChecker.checked) {
                        MiuiChecker.isMiui
                    } else {
                        try {
                            if (Class.forName("miui.os.Build") != null) {
                                MiuiChecker.isMiui = true
                            }
                        } catch (e: Exception) {
                        }
                        MiuiChecker.checked = true
                        MiuiChecker.isMiui
                    }
                    if (isMiui) {
                        val windowClass = window.javaClass
                        val layoutParamsClass = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                        val darkModeFlag =
                            layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass)
                        // Calls setExtraFlags by reflection with 0 and the dark-mode flag. A
                        // missing class, field or method is swallowed by the outer catch.
                        windowClass.getMethod(
                            "setExtraFlags",
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        ).invoke(activity.window, 0, darkModeFlag)
                        if (Build.VERSION.SDK_INT >= 23) {
                            StatusBarUtils.setSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        }
                    }
                }
            } catch (e: Throwable) {
            }
            // Flyme keeps the dark status bar icon flag in its own layout params field
            if ("flyme".equals(Build.USER, ignoreCase = true) ||
                (!TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.toLowerCase().contains("flyme"))
            ) {
                try {
                    val attributes = activity.window.attributes
                    val darkIconFlagField =
                        WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                    val meizuFlagsField = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
                    darkIconFlagField.isAccessible = true
                    meizuFlagsField.isAccessible = true
                    // Clears only the dark-icon bit and keeps the other bits. For example, flags
                    // 0b1010 with flag 0b0010 become 0b1000.
                    meizuFlagsField.setInt(
                        attributes,
                        darkIconFlagField.getInt(null).inv() and meizuFlagsField.getInt(attributes)
                    )
                    // Assigning the attributes back is what makes the window apply the changed
                    // field.
                    activity.window.attributes = attributes
                } catch (e: Throwable) {
                }
            }
        }
        StatusBarUtils.setStatusBarMode(requireActivity(), 1)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Uses OR so the status bar flags set above are kept.
        requireActivity().window.decorView.systemUiVisibility =
            requireActivity().window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        requireActivity().window.navigationBarColor = Color.TRANSPARENT
        // Stays visible until bindCameraView hides it.
        if (!model.hasCameraPermission()) {
            no_permission_hint.visibility = View.VISIBLE
        }
        val hostActivity = requireActivity()
        // In this method, the camera flow starts only when the host is a PhotoSearchActivity.
        if (hostActivity is PhotoSearchActivity) {
            val dialogProvider = PhotoSearchActivity.getRetrieveConfig()?.getPermissionDialog
            // With no provider, or a provider that returns null, the flow starts at once.
            // Otherwise it starts when the dialog is dismissed, and only if the view still exists.
            if (dialogProvider == null) {
                startCameraFlow()
            } else {
                cameraDialog = dialogProvider.invoke(hostActivity)?.apply {
                    dismissListener = { if (this@SensorLayer.view != null) startCameraFlow() }
                    show()
                }
                if (cameraDialog == null) {
                    startCameraFlow()
                }
            }
        }
        // Observes with the view lifecycle so updates stop when the view is destroyed.
        model.lastBitmap.observe(viewLifecycleOwner, LastBitmapObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.camera_control_layers_sensor, container, false)
        // A subclass overriding createViewModel must return a SensorViewModel or this cast throws.
        model = createViewModel() as SensorViewModel
        // Set before onViewCreated so model methods that use camera or sensorLayer can run there.
        model.camera = root.findViewById(R.id.camera_view)
        model.sensorLayer = this
        return root
    }

    /**
     * Subclasses return false to skip the hint dialog and request permission directly.
     */
    open fun isPermissionHintEnabled() = true
}
