/*
 * Builds the app's FunctionDialog variants (help, permission hint, pad guide, mirror guide), each
 * wired to its layout and button ids through applyViewId. When expandAction gets a non-null root
 * view, the help and guide dialogs attach a Fresco controller that autoplays an animated drawable,
 * unless an animation is already running there. The guide dialogs also bind a "don't show again"
 * check button to SolutionPrefs: bindGuideImage reads the stored flag and toggles it on click, and
 * recoveryData re-applies the stored state when the dialog is restored. updateCheckButton is the
 * single place that writes those flags and swaps the check icon.
 */
package app.solution.dialog

import android.graphics.drawable.Animatable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import app.util.ImageUtils
import solution.prefs.SolutionPrefs.INSTANCE as SolutionPrefs
import app.ui.ViewUtils
import com.bytedance.common.utility.Logger
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import app.common4.AppUtils2
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.photosearch.functiondialog.FunctionDialog
import com.cyrerio.uikit.flatbutton.IconFlatButton

object SolutionDialogFactory {
    /**
     * Shared, mutable singleton state read only by isInActiveWindow; startTime and endTime are
     * compared with System.currentTimeMillis, so they must be epoch milliseconds.
     */
    var promptText = ""
    var startTime = 0L
    var endTime = 0L

    /**
     * Help dialog with only a close button; its image loads through the application context, not
     * the view's own context.
     */
    fun createHelpDialog(): FunctionDialog {
        return FunctionDialog()
            .applyViewId(
                R.layout.solution_dialog_help,
                closeBtnId = R.id.iv_close
            )
            .expandAction {
                it?.let {
                    val simpleDraweeView = it.findViewById<SimpleDraweeView>(R.id.pad_help_iv_content_image)
                    val animatable = simpleDraweeView.controller?.animatable
                    // The condition is true when there is no controller, no animatable yet, or a
                    // stopped animation, so repeated expands never restart an animation that is
                    // playing.
                    if (animatable?.isRunning != true) {
                        val controller = Fresco.newDraweeControllerBuilder()
                            .setUri(
                                ImageUtils.buildResourceUri(
                                    BaseApplication.instance,
                                    R.drawable.solution_icon_pad_guide_anim
                                )
                            )
                            .setAutoPlayAnimations(true)
                            .build()
                        simpleDraweeView.controller = controller
                    }
                }
            }
    }

    /**
     * Plain layout with close and positive buttons and no expand or recovery hooks.
     */
    fun createPermissionDialog(): FunctionDialog {
        return FunctionDialog()
            .applyViewId(
                R.layout.solution_dialog_permission_hint,
                closeBtnId = R.id.permission_dialog_iv_close,
                positiveBtnId = R.id.permission_dialog_btn_positive
            )
    }

    /**
     * True only if the prompt is non-blank and now lies strictly inside the window: with startTime
     * 1000 and endTime 2000, now 1500 gives true, but now 2000 gives false. With the defaults
     * (endTime 0) it is always false.
     */
    fun isInActiveWindow() =
        promptText.isNotBlank() && startTime < System.currentTimeMillis() && endTime > System.currentTimeMillis()

    /**
     * Pad guide with a single positive button; the check state is recovered from the pad
     * preference.
     */
    fun createPadGuideDialog(): FunctionDialog {
        return FunctionDialog()
            .applyViewId(
                R.layout.solution_dialog_pad_guide,
                positiveBtnId = R.id.pad_guide_tv_positive
            )
            .expandAction {
                it?.let {
                    bindGuideImage(it, false)
                }
            }
            .recoveryData { event, view ->
                view?.findViewById<IconFlatButton>(R.id.pad_guide_tv_check)?.let { btn ->
                    updateCheckButton(btn, !SolutionPrefs.isNeedShowPadGuideDialog(), false)
                }

            }
    }

    /**
     * Mirror guide with positive and negative buttons, using the mirror preference and view ids.
     */
    fun createMirrorGuideDialog(): FunctionDialog {
        return FunctionDialog()
            .applyViewId(
                R.layout.solution_dialog_mirror_guide,
                positiveBtnId = R.id.mirror_guide_tv_i_know,
                negativeBtnId = R.id.mirror_guide_tv_pick_mirror
            )
            .expandAction {
                it?.let {
                    bindGuideImage(it, true)
                }
            }
            .recoveryData { event, view ->
                view?.findViewById<IconFlatButton>(R.id.mirror_guide_tv_check)?.let { btn ->
                    updateCheckButton(btn, !SolutionPrefs.isNeedShowMirrorGuideDialog(), true)
                }
            }
    }

    /**
     * isMirror chooses which view ids and which preference to use, but both variants load the same
     * animated drawable. Safe calls let a layout that lacks the image or check view skip that step
     * instead of crashing.
     */
    private fun bindGuideImage(rootView: View, isMirror: Boolean) {
        val simpleDraweeView = if (isMirror) {
            rootView.findViewById<SimpleDraweeView>(R.id.mirror_guide_iv_content_image)
        } else {
            rootView.findViewById<SimpleDraweeView>(R.id.pad_guide_iv_content_image)
        }
        val animatable = simpleDraweeView?.controller?.animatable
        if (animatable?.isRunning != true) {
            simpleDraweeView?.controller = Fresco.newDraweeControllerBuilder()
                .setUri(
                    ImageUtils.buildResourceUri(
                        rootView.context,
                        R.drawable.solution_icon_pad_guide_anim
                    )
                )
                .setAutoPlayAnimations(true)
                .setControllerListener(object : ControllerListener<ImageInfo> {
                    override fun onSubmit(id: String?, callerContext: Any?) {
                        Logger.d("SolutionDialogFactory", "onSubmit")
                    }

                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: ImageInfo?,
                        animatable: Animatable?
                    ) {
                        Logger.d("SolutionDialogFactory", "onFinalImageSet")
                    }

                    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                        Logger.d("SolutionDialogFactory", "onIntermediateImageSet")
                    }

                    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
                        Logger.d("SolutionDialogFactory", "onIntermediateImageFailed")
                    }

                    override fun onFailure(id: String?, throwable: Throwable?) {
                        Logger.d("SolutionDialogFactory", "onFailure")
                    }

                    override fun onRelease(id: String?) {
                        Logger.d("SolutionDialogFactory", "onRelease")
                    }
                })
                .build()
        }

        val btn = if (isMirror) {
            rootView.findViewById<IconFlatButton>(R.id.mirror_guide_tv_check)
        } else {
            rootView.findViewById<IconFlatButton>(R.id.pad_guide_tv_check)
        }
        // The initial state comes from the preference, inverted, so true means "don't show again";
        // the click listener captures and mutates this local.
        var checked = if (isMirror) {
            !SolutionPrefs.isNeedShowMirrorGuideDialog()
        } else {
            !SolutionPrefs.isNeedShowPadGuideDialog()
        }
        // Every bind replaces the previous listener and restarts from the stored preference, so
        // the local state cannot drift from what was saved.
        btn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Flip first, then persist and redraw, so the preference always matches the icon
                // shown.
                checked = !checked
                updateCheckButton(btn, checked, isMirror)
            }
        })
    }

    /**
     * Checked stores "need show = false" for the chosen dialog; unchecked stores true. Then it
     * swaps in the selected or unselected icon.
     */
    private fun updateCheckButton(btn: IconFlatButton, checked: Boolean, isMirror: Boolean) {
        if (checked) {
            if (isMirror) {
                SolutionPrefs.setNeedShowMirrorGuideDialog(false)
            } else {
                SolutionPrefs.setNeedShowPadGuideDialog(false)
            }
            val drawableLeft = ContextCompat.getDrawable(
                AppUtils2.getAppContext(),
                R.drawable.solution_icon_selected
            )
            // 16 dp is converted to pixels and truncated, for example 42 px at density 2.625. The
            // bounds must be set here because setCompoundDrawables draws with the drawable's
            // existing bounds.
            ViewUtils.setDrawableBounds(
                drawableLeft, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f,
                    AppUtils2.getAppContext().getResources().getDisplayMetrics()
                ).toInt()
            )

            btn.setCompoundDrawables(drawableLeft, null, null, null)
        } else {
            if (isMirror) {
                SolutionPrefs.setNeedShowMirrorGuideDialog(true)
            } else {
                SolutionPrefs.setNeedShowPadGuideDialog(true)

            }
            val drawableLeft = ContextCompat.getDrawable(
                AppUtils2.getAppContext(),
                R.drawable.solution_icon_unselected
            )
            // Same 16 dp sizing as the checked branch, applied to the unselected icon.
            ViewUtils.setDrawableBounds(
                drawableLeft, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f,
                    AppUtils2.getAppContext().getResources().getDisplayMetrics()
                ).toInt()
            )

            btn.setCompoundDrawables(drawableLeft, null, null, null)
        }
    }
}
